/*
 * Click handler of the player's buttons, chosen by kind: 0 back, 1 unlock, 2 picture-in-picture,
 * 3 cast, 4 audio choice, 5/6 next episode, 7 close the countdown, 8 skip intro, 9 resize,
 * 10/11 open/close the episodes panel, 12 lock, 13 play/pause, 14/15 seek back/forward,
 * 16 speed menu. As an OptionListener it takes the audio group picked in kind 4's dialog.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.animora.anm.R;
import com.braravio.app.ui.PlayerActivity;

import java.util.ArrayList;

/**
 * The kind fixed at construction picks the action in onClick; the groups list is filled by kind 4
 * and read back by onOptionPicked, so both must run on the same instance.
 */
public final class ClickListener implements View.OnClickListener, OptionListener {
    public final PlayerActivity activity;
    public final int kind;
    public final ArrayList<String> groups = new ArrayList<>();

    public ClickListener(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Each case ends with return, so exactly one action runs per click; any kind not listed,
     * including 16, falls to the speed menu.
     */
    @Override
    public void onClick(View v) {
        PlayerActivity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                a.setScreenLockedState(false);
                return;
            case 2:
                a.enterPictureInPicture();
                return;
            case 3:
                try {
                    // If no activity handles the cast settings intent, ActivityNotFoundException
                    // is caught and a toast is shown instead of crashing.
                    a.startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    AccessCheck.showToast(a, "Transmissão indisponível neste aparelho.");
                }
                return;
            case 4: {
                // Groups are collected once each, in source order: sources with groups A, B, A
                // give groups [A, B] and two items. Item index i therefore matches groups.get(i)
                // in onOptionPicked.
                groups.clear();
                ArrayList<OptionItem> items = new ArrayList<>();
                for (MediaSource source : a.sources) {
                    if (!groups.contains(source.group)) {
                        groups.add(source.group);
                        // An item is marked checked when its group equals the activity's
                        // selectedAudio.
                        items.add(new OptionItem(Episode.audioLabel(source.group), 0, null, source.group.equals(a.selectedAudio)));
                    }
                }
                OptionDialog dialog = new OptionDialog(a);
                dialog.title = "Áudio";
                dialog.show(items, this);
                return;
            }
            case 5:
            case 6:
                a.playNextEpisode();
                return;
            case 7: {
                // The pending countdown task is removed and its animator cancelled before the view
                // is hidden, so neither can fire or draw after the user closed it.
                a.handler.removeCallbacks(a.countdownTask);
                if (a.countdownAnimator != null) a.countdownAnimator.cancel();
                a.countdownAnimator = null;
                a.findViewById(R.id.player_countdown).setVisibility(View.GONE);
                // With no player, or one that is paused, closing the countdown also closes the
                // screen.
                if (a.player == null || !a.player.isPlaying()) a.finish();
                return;
            }
            case 8:
                if (a.player == null) return;
                // The current position and the intro target are stored before skipIntro moves the
                // player; the posted recordSkipTask runs after this click returns and reads these
                // two fields.
                a.pendingSkipFrom = a.player.getCurrentPosition();
                a.pendingSkipTo = a.introSkipMs;
                a.handler.post(a.recordSkipTask);
                a.skipIntro();
                return;
            case 9: {
                int current = 0;
                // If the view's mode matches no entry, current stays 0 and the next mode is entry
                // 1.
                for (int i = 0; i < PlayerActivity.resizeModes.length; i++) {
                    if (PlayerActivity.resizeModes[i] == a.playerView.getResizeMode()) current = i;
                }
                // Wraps around: with 3 modes and current 2, next is (2 + 1) % 3 = 0.
                int next = (current + 1) % PlayerActivity.resizeModes.length;
                a.playerView.setResizeMode(PlayerActivity.resizeModes[next]);
                AccessCheck.showToast(a, PlayerActivity.resizeLabels[next]);
                a.showControlsIfAllowed();
                return;
            }
            case 10: {
                View panel = a.findViewById(R.id.player_episodes_panel);
                a.hideControls();
                panel.setVisibility(View.VISIBLE);
                panel.bringToFront();
                a.showEpisodesList();
                return;
            }
            case 11:
                a.hideEpisodesPanel();
                return;
            case 12:
                a.setScreenLockedState(true);
                return;
            case 13:
                if (a.player == null) return;
                if (a.player.isPlaying()) a.player.pause();
                else a.player.play();
                // Uses getPlayWhenReady after the toggle, so the button shows the state just
                // requested.
                a.updatePlayPauseButton(a.player.getPlayWhenReady());
                return;
            case 14:
            case 15:
                if (a.player == null) return;
                if (kind == 14) a.player.seekBack();
                else a.player.seekForward();
                a.showControlsIfAllowed();
                return;
            default: {
                // Labels line up by index with PlayerActivity.speedSteps; "Normal" at index 2 is
                // checked when the speed equals step 2.
                String[] labels = {"0,5x", "0,75x", "Normal", "1,25x", "1,5x", "2x"};
                ArrayList<OptionItem> items = new ArrayList<>();
                // Without a player the current speed is taken as 1, and an item is checked only on
                // exact float equality with its step.
                float speed = a.player != null ? a.player.getPlaybackParameters().speed : 1f;
                for (int i = 0; i < labels.length; i++) {
                    items.add(new OptionItem(labels[i], 0, null, PlayerActivity.speedSteps[i] == speed));
                }
                OptionDialog dialog = new OptionDialog(a);
                dialog.title = "Velocidade";
                // The pick is handled by an ActionDispatcher given this kind and the labels, not
                // by this listener.
                dialog.show(items, new ActionDispatcher(a, kind, labels));
                return;
            }
        }
    }

    @Override
    public void onOptionPicked(int index) {
        PlayerActivity a = activity;
        // Ignores an index outside the groups gathered by the last kind 4 click.
        if (index < 0 || index >= groups.size()) return;
        a.selectedAudio = groups.get(index);
        // sourceIndex is reset to 0 before the label update and playCurrentSource, so the new
        // group is played from its first source.
        a.sourceIndex = 0;
        a.updateAudioLabel();
        a.playCurrentSource();
    }
}
