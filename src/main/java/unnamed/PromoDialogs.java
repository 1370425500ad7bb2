/*
 * Builds and shows a promotional dialog on the home screen from a JSON object and an optional
 * image. Text, link, open target and button label are read from the JSON, and an action task is
 * prepared when there is a link or a target. That task is wired to the positive button and, on
 * phones, to the image. Once the dialog is shown, a background request records that it was seen.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.braravio.app.ui.HomeActivity;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class PromoDialogs {
    public static final HashSet shownIds = new HashSet();
    public static boolean promoVisible;

    public static void showPromoDialog(HomeActivity homeActivity, JSONObject json, Drawable drawable) {
        // A finishing or destroyed activity cannot host a dialog, so nothing is shown or tracked.
        if (homeActivity.isFinishing() || homeActivity.isDestroyed()) {
            return;
        }
        String promoId = json.optString("");
        String link = JsonFields.readString("link", json);
        // Only https links are kept; any other scheme is dropped, which can leave the promo with
        // no action.
        if (link != null && !link.startsWith("https://")) {
            link = null;
        }
        String openTarget = JsonFields.readString("abrir", json);
        String buttonText = JsonFields.readString("botao", json);
        if (buttonText == null || buttonText.trim().isEmpty()) {
            buttonText = "Saiba mais";
        }
        // With neither a link nor a target, the dialog gets a single button with no action
        // attached.
        boolean hasAction = link != null || openTarget != null;
        DispatchTask dispatchTask = new DispatchTask(promoId, link, homeActivity, openTarget, 3);
        DialogBuilder builder = new DialogBuilder(homeActivity);
        builder.title = json.optString("titulo");
        builder.message = JsonFields.readString("mensagem", json);
        // filled once the dialog is shown, so the image click can reach it
        AlertDialog[] dialogHolder = {null};
        if (drawable != null) {
            ShapeableImageView shapeableImageView = new ShapeableImageView(homeActivity, null, 0);
            shapeableImageView.setImageDrawable(drawable);
            shapeableImageView.setAdjustViewBounds(true);
            shapeableImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Image height is capped at 260 dp on tablets and 220 dp otherwise, converted to
            // pixels.
            shapeableImageView.setMaxHeight(AccessCheck.dpToPx(homeActivity, AccessCheck.isTablet(homeActivity) ? 260 : 220));
            float cornerRadius = AccessCheck.dpToPx(homeActivity, 14);
            shapeableImageView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(cornerRadius).build());
            shapeableImageView.setContentDescription(json.optString("titulo"));
            if (hasAction && !AccessCheck.isTablet(homeActivity)) {
                shapeableImageView.setOnClickListener(new EpisodeClickListener(dialogHolder, 10, dispatchTask));
            }
            builder.contentView = shapeableImageView;
        }
        if (hasAction) {
            builder.positiveLabel = buttonText;
            builder.positiveAction = dispatchTask;
            builder.negativeLabel = "Agora não";
            builder.negativeAction = null;
        } else {
            builder.positiveLabel = buttonText;
            builder.positiveAction = null;
        }
        dialogHolder[0] = builder.show();
        // The seen event is sent only when show returned a dialog.
        if (dialogHolder[0] != null) {
            BackgroundExecutor.execute(new TrackingRequest(0, promoId, "visto"), new EmptyNotifier(24));
        }
    }
}
