// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGACallback (SVGAPlayer's parser and
// renderer are not rebuilt here): told when a play starts and ends.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
