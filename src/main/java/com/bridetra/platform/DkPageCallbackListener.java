package com.bridetra.platform;

public class DkPageCallbackListener {

    /**
     * The game's ad page: shown and closed on the SDK's call.
     */
    public interface AdPageListener {
        void showView();

        void closeView();
    }
}
