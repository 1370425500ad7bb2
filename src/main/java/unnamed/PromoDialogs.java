package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.braravio.app.ui.HomeActivity;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class PromoDialogs {
    public static final HashSet shownIds = new HashSet();
    public static boolean promoVisible;

    public static void showPromoDialog(HomeActivity homeActivity, JSONObject json, Drawable drawable) {
        if (homeActivity.isFinishing() || homeActivity.isDestroyed()) {
            return;
        }
        String promoId = json.optString("");
        String link = AdConfigParser.readString("link", json);
        if (link != null && !link.startsWith("https://")) {
            link = null;
        }
        String openTarget = AdConfigParser.readString("abrir", json);
        String buttonText = AdConfigParser.readString("botao", json);
        if (buttonText == null || buttonText.trim().isEmpty()) {
            buttonText = "Saiba mais";
        }
        boolean hasAction = (link == null && openTarget == null) ? false : true;
        DispatchTask dispatchTask = new DispatchTask(promoId, link, homeActivity, openTarget, 3);
        DialogBuilder builder = new DialogBuilder(homeActivity);
        builder.title = json.optString("titulo");
        builder.message = AdConfigParser.readString("mensagem", json);
        // filled once the dialog is shown, so the image click can reach it
        DialogHandle[] dialogHolder = {null};
        if (drawable != null) {
            ShapeableImageView shapeableImageView = new ShapeableImageView(homeActivity, null, 0);
            shapeableImageView.setImageDrawable(drawable);
            shapeableImageView.setAdjustViewBounds(true);
            shapeableImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            shapeableImageView.setMaxHeight(AccessCheck.dpToPx(homeActivity, AccessCheck.isTablet(homeActivity) ? 260 : 220));
            CornerShape corner1 = new CornerShape();
            CornerShape corner2 = new CornerShape();
            CornerShape corner3 = new CornerShape();
            CornerShape corner4 = new CornerShape();
            EdgeShape edge1 = new EdgeShape();
            EdgeShape edge2 = new EdgeShape();
            EdgeShape edge3 = new EdgeShape();
            EdgeShape edge4 = new EdgeShape();
            float cornerRadius = AccessCheck.dpToPx(homeActivity, 14);
            FixedCornerSize size1 = new FixedCornerSize(cornerRadius);
            FixedCornerSize size2 = new FixedCornerSize(cornerRadius);
            FixedCornerSize size3 = new FixedCornerSize(cornerRadius);
            FixedCornerSize size4 = new FixedCornerSize(cornerRadius);
            ShapeModel shapeModel = new ShapeModel(0);
            shapeModel.topLeftCorner = corner1;
            shapeModel.topRightCorner = corner2;
            shapeModel.bottomRightCorner = corner3;
            shapeModel.bottomLeftCorner = corner4;
            shapeModel.topLeftSize = size1;
            shapeModel.topRightSize = size2;
            shapeModel.bottomRightSize = size3;
            shapeModel.bottomLeftSize = size4;
            shapeModel.topEdge = edge1;
            shapeModel.rightEdge = edge2;
            shapeModel.bottomEdge = edge3;
            shapeModel.leftEdge = edge4;
            shapeableImageView.setShapeAppearanceModel(shapeModel);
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
        if (dialogHolder[0] != null) {
            BackgroundExecutor.execute(new TrackingRequest(0, promoId, "visto"), new EmptyNotifier(24));
        }
    }
}
