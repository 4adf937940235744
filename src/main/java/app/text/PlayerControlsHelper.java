/*
 * Animates the show and hide of a media3 PlayerControlView's control overlay and slides a side
 * panel over it. The constructor finds child views by id, attaches click listeners to two buttons,
 * and builds five AnimatorSets whose start and end listeners move the integer visibilityState
 * between 0 and 4. scheduleHide posts one of four delayed runnables that start those sets or jump
 * straight to state 2, and toggleVisibility starts the set that fits the current state.
 * setVisibilityState makes the whole player view GONE in state 2 and tells visibilityListeners
 * about each change.
 */
package app.text;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;

import com.live.darling.R;

import app.dispatch2.DispatchTask;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerControlsHelper {
    public final ViewGroup bottomControls;
    public final ViewGroup centerControls;
    /**
     * Posted by scheduleHide when auto-hide is off; it moves straight to state 2 with no
     * animation.
     */
    public final Runnable fadeOutRunnable;
    /**
     * Each drives applySlideProgress across 0 to 1, one way or the other, to slide the side panel
     * in or out.
     */
    public final ValueAnimator fadeInSidePanel;
    public final ValueAnimator fadeOutSidePanel;
    /**
     * Starts showControlsSet, which fades the controls out and shifts the bottom views by the
     * partial offset.
     */
    public final Runnable hideTimeoutRunnable;
    /**
     * Moves the progress and bottom views from the partial offset to the full offset without
     * touching alpha, ending in state 2.
     */
    public final AnimatorSet hideControlsSet;
    /**
     * Fades out and moves from 0 to the full offset in one set, ending in state 2.
     */
    public final AnimatorSet hideFullSet;
    /**
     * Starts hideFullSet.
     */
    public final Runnable hideControlsRunnable;
    public final ViewGroup leftPanel;
    public final ViewGroup overlayContainer;
    /**
     * Set by toggleVisibility while in state 3. The end listener of each set that starts in state
     * 3 posts pendingVisibilityRunnable once and clears the flag.
     */
    public boolean pendingHide;
    public final DispatchTask pendingVisibilityRunnable;
    public final PlayerControlView playerView;
    /**
     * Copy-on-write, so a listener that adds or removes listeners inside onVisibilityChange does
     * not disturb the running loop.
     */
    public final List<PlayerControlView.VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    public final View playButton;
    public final ViewGroup progressContainer;
    public final View progressView;
    public final ViewGroup rightPanel;
    /**
     * Starts hideControlsSet; scheduleHide posts it with a fixed 2000 ms delay when the state is
     * 1.
     */
    public final Runnable shortHideRunnable;
    public final ViewGroup sidePanel;
    /**
     * When false, toggleVisibility sets state 0 without animation and scheduleHide posts
     * fadeOutRunnable.
     */
    public boolean autoHideEnabled;
    public final AnimatorSet fadeInSet;
    public final AnimatorSet fadeOutSet;
    public boolean isFullscreen;
    public final View topControls;
    /**
     * 0 at start and after fadeInSet or fadeOutSet ends; 1 after showControlsSet ends; 2 after
     * hideControlsSet or hideFullSet ends or fadeOutRunnable runs; 3 while showControlsSet,
     * hideControlsSet or hideFullSet runs; 4 while fadeInSet or fadeOutSet runs.
     */
    public int visibilityState;
    /**
     * Views shown through setViewVisible; a view can appear more than once.
     */
    public final ArrayList visibleViews;
    public final AnimatorSet showControlsSet;

    public PlayerControlsHelper(PlayerControlView playerView) {
        this.playerView = playerView;
        // The runnables below read the set fields only when they run, so they work although the
        // sets are built later, provided nothing posts them before the constructor finishes.
        this.pendingVisibilityRunnable = new DispatchTask(this, 7);
        this.hideControlsRunnable = () -> PlayerControlsHelper.this.hideFullSet.start();
        this.shortHideRunnable = () -> PlayerControlsHelper.this.hideControlsSet.start();
        this.hideTimeoutRunnable = () -> PlayerControlsHelper.this.showControlsSet.start();
        this.fadeOutRunnable = () -> this.setVisibilityState(2);
        this.autoHideEnabled = true;
        this.visibilityState = 0;
        this.visibleViews = new ArrayList<>();
        final int zero1 = 0;
        this.topControls = playerView.findViewById(R.id.tx);
        this.centerControls = (ViewGroup) playerView.findViewById(R.id.xj);
        this.progressContainer = (ViewGroup) playerView.findViewById(R.id.vz);
        this.bottomControls = (ViewGroup) playerView.findViewById(R.id.am);
        this.overlayContainer = (ViewGroup) playerView.findViewById(R.id.no);
        this.progressView = playerView.findViewById(R.id.ht);
        this.leftPanel = (ViewGroup) playerView.findViewById(R.id.h1);
        this.rightPanel = (ViewGroup) playerView.findViewById(R.id.aq);
        this.sidePanel = (ViewGroup) playerView.findViewById(R.id.ld);
        this.playButton = playerView.findViewById(R.id.n7);
        final View viewById = playerView.findViewById(R.id.ro);
        // Both click listeners are attached only when both buttons are found; if either is
        // missing, neither is wired.
        if (this.playButton != null && viewById != null) {
            final ControlClickListener controlClickListener = new ControlClickListener(this, zero1);
            this.playButton.setOnClickListener(controlClickListener);
            final View view = viewById;
            final ControlActionListener controlActionListener = new ControlActionListener(this, zero1);
            view.setOnClickListener(controlActionListener);
        }
        // One 1-to-0 alpha animator is played by both showControlsSet and hideFullSet, so its end
        // listener makes the top, center and progress views INVISIBLE after either set.
        final ValueAnimator ofFloat;
        (ofFloat = ValueAnimator.ofFloat(new float[] { 1.0f, 0.0f })).setInterpolator(new LinearInterpolator());
        ofFloat.addUpdateListener(new ControlAlphaUpdater(this, 0));
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                final View topControls = PlayerControlsHelper.this.topControls;
                if (topControls != null) {
                    // INVISIBLE rather than GONE, so the views keep their layout space.
                    topControls.setVisibility(View.INVISIBLE);
                }
                final View centerControls = PlayerControlsHelper.this.centerControls;
                if (centerControls != null) {
                    centerControls.setVisibility(View.INVISIBLE);
                }
                final View progressContainer = PlayerControlsHelper.this.progressContainer;
                if (progressContainer != null) {
                    progressContainer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                // Outside fullscreen the time bar's scrubber shrinks over the same 250 ms the sets
                // use.
                if (PlayerControlsHelper.this.progressView instanceof DefaultTimeBar && !PlayerControlsHelper.this.isFullscreen) {
                    ((DefaultTimeBar) PlayerControlsHelper.this.progressView).hideScrubber(250L);
                }
            }
        });
        // One 0-to-1 alpha animator is shared by fadeInSet and fadeOutSet; its start listener
        // makes the views visible first, so the fade can be seen.
        final ValueAnimator ofFloat2;
        (ofFloat2 = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f })).setInterpolator(new LinearInterpolator());
        ofFloat2.addUpdateListener(new ControlAlphaUpdater(this, 0));
        ofFloat2.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(final Animator animator) {
                final View topControls = PlayerControlsHelper.this.topControls;
                if (topControls != null) {
                    topControls.setVisibility(View.VISIBLE);
                }
                final View centerControls = PlayerControlsHelper.this.centerControls;
                if (centerControls != null) {
                    centerControls.setVisibility(View.VISIBLE);
                }
                final View progressContainer = PlayerControlsHelper.this.progressContainer;
                if (progressContainer != null) {
                    int n;
                    // Outside fullscreen the progress container stays INVISIBLE while the time
                    // bar's scrubber is shown.
                    if (PlayerControlsHelper.this.isFullscreen) {
                        n = View.VISIBLE;
                    } else {
                        n = View.INVISIBLE;
                    }
                    progressContainer.setVisibility(n);
                }
                if (PlayerControlsHelper.this.progressView instanceof DefaultTimeBar && !PlayerControlsHelper.this.isFullscreen) {
                    ((DefaultTimeBar) PlayerControlsHelper.this.progressView).showScrubber(250L);
                }
            }
        });
        final Resources resources2;
        // n is the partial offset and dimension the full offset for progressView and
        // bottomControls. With t7 at 48 px and cy at 16 px, showControlsSet moves them from 0 to
        // 32, hideControlsSet from 32 to 48, and hideFullSet from 0 to 48 directly.
        final float n = (resources2 = playerView.getResources()).getDimension(R.dimen.t7) - resources2.getDimension(R.dimen.cy);
        final float dimension = resources2.getDimension(R.dimen.t7);
        (this.showControlsSet = new AnimatorSet()).setDuration(250L);
        this.showControlsSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                // Ends in state 1; a toggle asked for mid-animation is replayed by posting
                // pendingVisibilityRunnable.
                PlayerControlsHelper.this.setVisibilityState(1);
                if (PlayerControlsHelper.this.pendingHide) {
                    PlayerControlsHelper.this.playerView.post(PlayerControlsHelper.this.pendingVisibilityRunnable);
                    PlayerControlsHelper.this.pendingHide = false;
                }
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(3);
            }
        });
        // The shared 1-to-0 fade plays together with a move from 0 to the partial offset n.
        this.showControlsSet.play(ofFloat).with(translateYAnimator(this.progressView, 0.0f, n)).with(translateYAnimator(this.bottomControls, 0.0f, n));
        (this.hideControlsSet = new AnimatorSet()).setDuration(250L);
        // Starts in state 3 and ends in state 2, which makes the player view GONE through
        // setVisibilityState.
        this.hideControlsSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(2);
                if (PlayerControlsHelper.this.pendingHide) {
                    PlayerControlsHelper.this.playerView.post(PlayerControlsHelper.this.pendingVisibilityRunnable);
                    PlayerControlsHelper.this.pendingHide = false;
                }
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(3);
            }
        });
        // No alpha animator here: this set continues from the partial offset that showControlsSet
        // leaves to the full offset.
        this.hideControlsSet.play(translateYAnimator(this.progressView, n, dimension)).with(translateYAnimator(this.bottomControls, n, dimension));
        (this.hideFullSet = new AnimatorSet()).setDuration(250L);
        // Like hideControlsSet it starts in state 3, ends in state 2 and replays a pending toggle.
        this.hideFullSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(2);
                if (PlayerControlsHelper.this.pendingHide) {
                    PlayerControlsHelper.this.playerView.post(PlayerControlsHelper.this.pendingVisibilityRunnable);
                    PlayerControlsHelper.this.pendingHide = false;
                }
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(3);
            }
        });
        // Fade-out plus a move from 0 straight to the full offset.
        this.hideFullSet.play(ofFloat).with(translateYAnimator(this.progressView, 0.0f, dimension)).with(translateYAnimator(this.bottomControls, 0.0f, dimension));
        (this.fadeInSet = new AnimatorSet()).setDuration(250L);
        // Starts in state 4 and ends in state 0; fadeOutSet uses the same listener pattern.
        this.fadeInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(0);
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(4);
            }
        });
        // Fades in and moves back from the partial offset to 0, the reverse of showControlsSet.
        this.fadeInSet.play(ofFloat2).with(translateYAnimator(this.progressView, n, 0.0f)).with(translateYAnimator(this.bottomControls, n, 0.0f));
        (this.fadeOutSet = new AnimatorSet()).setDuration(250L);
        this.fadeOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(0);
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                PlayerControlsHelper.this.setVisibilityState(4);
            }
        });
        // Fades in and moves back from the full offset to 0, the reverse of hideFullSet or of
        // showControlsSet followed by hideControlsSet.
        this.fadeOutSet.play(ofFloat2).with(translateYAnimator(this.progressView, dimension, 0.0f)).with(translateYAnimator(this.bottomControls, dimension, 0.0f));
        (this.fadeInSidePanel = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f })).setDuration(250L);
        // Each frame passes the animated fraction to applySlideProgress.
        this.fadeInSidePanel.addUpdateListener(animation -> this.applySlideProgress((Float) animation.getAnimatedValue()));
        this.fadeInSidePanel.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                final ViewGroup leftPanel = PlayerControlsHelper.this.leftPanel;
                if (leftPanel != null) {
                    // The left panel has faded to alpha 0 by this point, so hiding it causes no
                    // visible jump.
                    leftPanel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                final ViewGroup sidePanel = PlayerControlsHelper.this.sidePanel;
                if (sidePanel != null) {
                    sidePanel.setVisibility(View.VISIBLE);
                    // Places the panel one width to the right before the first frame so it slides
                    // in from there; scrollTo shifts its content by the same width.
                    sidePanel.setTranslationX(sidePanel.getWidth());
                    sidePanel.scrollTo(sidePanel.getWidth(), 0);
                }
            }
        });
        (this.fadeOutSidePanel = ValueAnimator.ofFloat(new float[] { 1.0f, 0.0f })).setDuration(250L);
        // Running from 1 to 0 slides the panel back out by its width while the overlay and left
        // panel return to full alpha.
        this.fadeOutSidePanel.addUpdateListener(animation -> this.applySlideProgress((Float) animation.getAnimatedValue()));
        this.fadeOutSidePanel.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animator) {
                final ViewGroup sidePanel = PlayerControlsHelper.this.sidePanel;
                if (sidePanel != null) {
                    sidePanel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public final void onAnimationStart(final Animator animator) {
                final ViewGroup leftPanel = PlayerControlsHelper.this.leftPanel;
                if (leftPanel != null) {
                    // The left panel is made visible at the start so its fade back to alpha 1
                    // shows.
                    leftPanel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Every control click restarts the hide timer. The play button's id then slides the side panel
     * in, the other button's id slides it out, and any other id only restarts the timer.
     */
    public static void handleControlClick(final PlayerControlsHelper playerControlsHelper, final View view) {
        playerControlsHelper.scheduleHide();
        if (view.getId() == R.id.n7) {
            playerControlsHelper.fadeInSidePanel.start();
        } else if (view.getId() == R.id.ro) {
            playerControlsHelper.fadeOutSidePanel.start();
        }
    }

    /**
     * Width plus left and right margins, or 0 for null; width 100 with margins 8 and 12 gives 120.
     * Margins count only with MarginLayoutParams, and before layout the width is 0.
     */
    public static int getWidthWithMargins(final View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            width += params.leftMargin + params.rightMargin;
        }
        return width;
    }

    public static ObjectAnimator translateYAnimator(final View view, final float from, final float to) {
        // The AnimatorSet that plays this animator supplies its duration.
        return ObjectAnimator.ofFloat(view, "translationY", new float[] { from, to });
    }

    // Views that stay invisible while in fullscreen.
    public static boolean isHideableView(final View view) {
        // Matching is by id alone, so bottomControls, whose id is in this list, is kept INVISIBLE
        // by setViewVisible in fullscreen.
        final int id = view.getId();
        return id == R.id.am || id == R.id.sz || id == R.id.br || id == R.id.kc || id == R.id.rj
                || id == R.id.fy || id == R.id.lc;
    }

    /**
     * The argument is the slide fraction from 0 to 1. The side panel's translationX becomes
     * width*(1-p) truncated to int, and overlay and left panel alpha become 1-p; width 300 at p
     * 0.25 gives 225 and 0.75.
     */
    public final void applySlideProgress(final float pivotY) {
        final ViewGroup sidePanel = this.sidePanel;
        if (sidePanel != null) {
            sidePanel.setTranslationX((int) (sidePanel.getWidth() * (1.0f - pivotY)));
        }
        final ViewGroup overlayContainer = this.overlayContainer;
        if (overlayContainer != null) {
            overlayContainer.setAlpha(1.0f - pivotY);
        }
        final ViewGroup leftPanel = this.leftPanel;
        if (leftPanel != null) {
            leftPanel.setAlpha(1.0f - pivotY);
        }
    }

    public final boolean isVisibleView(final View view) {
        // False for null; otherwise true while setViewVisible has the view recorded.
        return view != null && this.visibleViews.contains(view);
    }

    /**
     * Removes all four runnables so at most one hide path stays pending; pendingVisibilityRunnable
     * is not removed here.
     */
    public final void cancelPendingHides() {
        this.playerView.removeCallbacks(this.fadeOutRunnable);
        this.playerView.removeCallbacks(this.hideControlsRunnable);
        this.playerView.removeCallbacks(this.hideTimeoutRunnable);
        this.playerView.removeCallbacks(this.shortHideRunnable);
    }

    public final void scheduleHide() {
        // In state 3 nothing is cancelled or posted; the running set's end listener decides what
        // follows.
        if (this.visibilityState == 3) {
            return;
        }
        this.cancelPendingHides();
        final PlayerControlView playerView = this.playerView;
        final int showTimeoutMs = playerView.getShowTimeoutMs();
        // A timeout of 0 or less leaves nothing pending, since the cancel above has already run.
        if (showTimeoutMs <= 0) {
            return;
        }
        // With auto-hide off, state 2 follows after the timeout. In state 1, hideControlsSet
        // follows after 2000 ms whatever the timeout; otherwise showControlsSet starts after the
        // timeout. With a 5000 ms timeout in state 0, showControlsSet runs at 5 s and ends in
        // state 1, and a later call then queues the 2 s hide.
        if (!this.autoHideEnabled && showTimeoutMs >= 0) {
            playerView.postDelayed(this.fadeOutRunnable, (long) showTimeoutMs);
        } else if (this.visibilityState == 1) {
            playerView.postDelayed(this.shortHideRunnable, 2000L);
        } else if (showTimeoutMs >= 0) {
            playerView.postDelayed(this.hideTimeoutRunnable, (long) showTimeoutMs);
        }
    }

    public final void setViewVisible(final View view, final boolean b) {
        if (view == null) {
            return;
        }
        // The list does not check for an existing entry and remove drops one occurrence, so after
        // true, true, false isVisibleView still returns true.
        if (!b) {
            // A hidden view frees its layout space and leaves visibleViews.
            view.setVisibility(View.GONE);
            this.visibleViews.remove(view);
            return;
        }
        // In fullscreen a hideable view stays INVISIBLE yet is still recorded as visible.
        if (this.isFullscreen && isHideableView(view)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        this.visibleViews.add(view);
    }

    public final void setVisibilityState(final int visibilityState) {
        // The old state is kept so the visibility and listener steps can compare it with the new
        // one.
        final int visibilityState2 = this.visibilityState;
        this.visibilityState = visibilityState;
        // State 2 hides the whole player view, and leaving 2 for any state shows it again, so
        // fadeOutSet starting from 2 makes it VISIBLE as state 4 begins.
        if (visibilityState == 2) {
            this.playerView.setVisibility(View.GONE);
        } else if (visibilityState2 == 2) {
            this.playerView.setVisibility(View.VISIBLE);
        }
        // Listeners are told only about actual changes, and they get the player view's visibility,
        // not the state number.
        if (visibilityState2 != visibilityState) {
            final Iterator iterator = this.visibilityListeners.iterator();
            while (iterator.hasNext()) {
                ((PlayerControlView.VisibilityListener) iterator.next()).onVisibilityChange(this.playerView.getVisibility());
            }
        }
    }

    public final void toggleVisibility() {
        // With auto-hide off, any toggle sets state 0 without animation and restarts the timer.
        if (!this.autoHideEnabled) {
            this.setVisibilityState(0);
            this.scheduleHide();
            return;
        }
        // State 4 ignores the toggle and keeps the timer; state 3 defers it through pendingHide;
        // state 2 runs fadeOutSet, state 1 runs fadeInSet, and state 0 only restarts the timer.
        switch (this.visibilityState) {
            case 4: {
                return;
            }
            case 3: {
                this.pendingHide = true;
                break;
            }
            case 2: {
                this.fadeOutSet.start();
                break;
            }
            case 1: {
                this.fadeInSet.start();
                break;
            }
        }
        // In state 3 this returns at once, so no new timer is posted while that set is running.
        this.scheduleHide();
    }
}
