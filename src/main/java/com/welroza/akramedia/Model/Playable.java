/*
 * Defines seven callbacks for track controls and for closing a notification, which an implementing
 * class supplies.
 */
package com.welroza.akramedia.Model;

public interface Playable {

    void onTrackPrevious();
    void onTrackPause();
    /**
     * playButton is a boxed Boolean, so an implementation that tests it directly throws
     * NullPointerException when null is passed.
     */
    void onTrackPlay(Boolean playButton);
    void onTrackNext();
    void onTrackFavPlay();
    void onTrackFavStop();
    void onCloseNotification();



}
