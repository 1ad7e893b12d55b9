// Stand-in for the ad SDK, which no registry serves: only the members the app calls (see README).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** A native ad whose title and description are its slot id, with no images. */
public class TTNativeAd {
    private final String codeId;
    private ExpressRenderListener renderListener;

    TTNativeAd(String codeId) {
        this.codeId = codeId;
    }

    public String getTitle() {
        return codeId;
    }

    public String getDescription() {
        return codeId;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    public TTImage getIcon() {
        return null;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    /** Not a template ad: the app draws it itself from its fields. */
    public void render() {
        renderListener.onRenderSuccess(null, 0, 0, false);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView, AdInteractionListener listener) {
        listener.onAdShow(this);
    }

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
