/*
 * Binds the swipe-card screen's views to two variables: a SwipeCardFragment item that supplies
 * click handlers and layout values, and a SwipeCardViewModel whose eight LiveData values drive
 * visibility and enabled state. Setters and LiveData callbacks OR bits into dirtyFlags and request
 * a rebind. executeBindings snapshots and clears the flags, recomputes only the values whose bits
 * are set, and writes each view under the same mask, so untouched views keep their state. A full
 * invalidate, which the constructor triggers, rereads everything, including the static
 * SwipeConfig.swipeRange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.discover.SwipeCardFragment;
import app.imageloader.option.ItemSpacing;
import app.security.AuthUtils;
import app.livedata.BooleanLiveData;
import app.ui.drawable.ImageBindingAdapter;
import app.webview.ViewActions;
import input.ViewClickHolder;
import swipe.SwipeConfig;

import com.airbnb.lottie.LottieAnimationView;
import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.live.gift.common.view.image.ScaleType;
import com.dalrarel.live.app.ui.discover.viewmodels.GuideStep;
import com.dalrarel.live.app.ui.discover.viewmodels.SwipeCardViewModel;
import com.dalrarel.live.app.ui.discover.views.SwipeCardRecyclerView;
import com.live.darling.R;
import app.livedata.InitialLiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SwipeCardBinding extends SwipeCardItemBinding {

 /**
  * Maps ids that carry no binding expression to slots 18 to 26 of the array that mapBindings
  * returns; slot 18 becomes cardList.
  */
 public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
 static {
        VIEWS_WITH_IDS.put(R.id.sc, 18);
        VIEWS_WITH_IDS.put(R.id.vn, 19);
        VIEWS_WITH_IDS.put(R.id.cf, 20);
        VIEWS_WITH_IDS.put(R.id.g0, 21);
        VIEWS_WITH_IDS.put(R.id.ls, 22);
        VIEWS_WITH_IDS.put(R.id.y11, 23);
        VIEWS_WITH_IDS.put(R.id.dx, 24);
        VIEWS_WITH_IDS.put(R.id.grr, 25);
        VIEWS_WITH_IDS.put(R.id.eww, 26);
        }
/**
 * Bit map: 0x1 isLoading, 0x2 isRefreshing, 0x4 showTips, 0x8 currentIndex, 0x10 showBottomBar,
 * 0x20 showEmpty, 0x40 guideState, 0x80 canLoadMore, 0x100 item, 0x200 viewModel, 0x400 full
 * invalidate. The constructor's invalidateAll replaces the initial -1.
 */
public long dirtyFlags = -1L;
public final LinearLayout bottomBar;
public final ConstraintLayout badgeLayout;
public final ConstraintLayout infoPanel;
public final LottieAnimationView loadingAnimation;
public final ConstraintLayout guideLayout;
public final ConstraintLayout rewardLayout;
public final NImageView userAvatar;

public SwipeCardBinding(DataBindingComponent bindingComponent, View root) {
    // 27 is the slot count: slots 0 to 17 for tagged views and 18 to 26 for the ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 27, null, VIEWS_WITH_IDS));
}

private SwipeCardBinding(DataBindingComponent bindingComponent, View root,
        Object[] views) {
    // Each cast fixes which slot feeds which base field and must match the view type at that slot,
    // or construction throws ClassCastException.
    super(bindingComponent, root,
    (ConstraintLayout) views[1], (TextView) views[16], (TextView) views[14], (ConstraintLayout) views[12], (TextView) views[9], (TextView) views[10], (LinearLayout) views[5], (LinearLayout) views[6], (LinearLayout) views[3], (LinearLayout) views[4], (SwipeCardRecyclerView) views[18]
    );
    this.rootLayout.setTag(null);
    this.nameView.setTag(null);
    this.ageView.setTag(null);
    this.infoLayout.setTag(null);
    this.distanceView.setTag(null);
    this.statusView.setTag(null);
    this.likeButton.setTag(null);
    this.dislikeButton.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    this.bottomBar = (LinearLayout) views[11];
    this.bottomBar.setTag(null);
    this.badgeLayout = (ConstraintLayout) views[13];
    this.badgeLayout.setTag(null);
    this.infoPanel = (ConstraintLayout) views[15];
    this.infoPanel.setTag(null);
    this.loadingAnimation = (LottieAnimationView) views[17];
    this.loadingAnimation.setTag(null);
    this.guideLayout = (ConstraintLayout) views[2];
    this.guideLayout.setTag(null);
    this.rewardLayout = (ConstraintLayout) views[7];
    this.rewardLayout.setTag(null);
    this.userAvatar = (NImageView) views[8];
    this.userAvatar.setTag(null);
    this.superLikeButton.setTag(null);
    this.reportButton.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because 0x400 is part of every mask that
        // executeBindings uses to write views.
        dirtyFlags = 0x400L;
    }
    requestRebind();
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any bit is set, so a pending setter call, LiveData change or full
        // invalidate each count as pending work.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public final boolean setVariable(int variableId, Object variable)  {
    // Variable id 14 goes to setItem and 19 goes to setViewModel, each with an unchecked cast; any
    // other id returns false, telling the caller the id was not consumed.
    boolean variableSet = true;
        if (14 == variableId) {
            setItem((SwipeCardFragment) variable);
        }
        else if (19 == variableId) {
            setViewModel((SwipeCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
}

@Override
public final void setItem(SwipeCardFragment item) {
    this.item = item;
    synchronized(this) {
        // 0x100 only triggers the item-driven click handlers and layout values, which
        // executeBindings masks with 0x500.
        dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(14);
    requestRebind();
}
@Override
public final void setViewModel(SwipeCardViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x200 is part of every LiveData mask, so a new view model re-registers all eight
        // LiveData observers and recomputes every visibility and enabled state.
        dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(19);
    requestRebind();
}

@Override
protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration in executeBindings, from 0
    // for isLoading to 7 for canLoadMore. Each case sets that LiveData's dirty bit and reports a
    // change only for field id 0, which LiveData callbacks deliver.
    switch (localFieldId) {
        case 0 : {
            boolean changed = false;
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        }
        case 1 :
            return onChangeIsRefreshing(fieldId);
        case 2 :
            return onChangeShowTips(fieldId);
        case 3 :
            return onChangeCurrentIndex(fieldId);
        case 4 :
            return onChangeShowBottomBar(fieldId);
        case 5 :
            return onChangeShowEmpty(fieldId);
        case 6 :
            return onChangeGuideState(fieldId);
        case 7 :
            return onChangeCanLoadMore(fieldId);
        default:
            return false;
    }
}
/**
 * Each onChange helper follows the same rule: mark one bit under the lock and return true, so the
 * framework schedules a rebind.
 */
public final boolean onChangeShowBottomBar(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x10L;
            return true;
        }
    }
    return false;
}
public final boolean onChangeCurrentIndex(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x8L;
            return true;
        }
    }
    return false;
}
public final boolean onChangeIsRefreshing(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
}
public final boolean onChangeCanLoadMore(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x80L;
            return true;
        }
    }
    return false;
}
public final boolean onChangeShowEmpty(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x20L;
            return true;
        }
    }
    return false;
}
public final boolean onChangeGuideState(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x40L;
            return true;
        }
    }
    return false;
}
public final boolean onChangeShowTips(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 0x4L;
            return true;
        }
    }
    return false;
}

@Override
protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit for
        // the next pass instead of being lost. The local copy then also gains branch bits that are
        // never stored back to the field.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    SwipeCardFragment item = this.item;
    SwipeCardViewModel viewModel = this.viewModel;
    ViewClickHolder rewindClick;
    ViewClickHolder guideNextClick;
    ViewClickHolder swipeRightClick;
    int swipeThreshold;
    int cardOffset;
    int placeholderResId;
    ViewClickHolder guideSkipClick;
    ViewClickHolder editProfileClick;
    ItemSpacing itemDecoration;
    ScaleType imageScaleType;
    ViewClickHolder swipeLeftClick;
    // Item values are read only when the item changed or on a full invalidate. A null item yields
    // null handlers and zero or null values, which are still written to the views under 0x500.
    if ((dirtyFlags & 0x500L) != 0L && item != null) {
        swipeLeftClick = item.swipeLeftClick;
        rewindClick = item.rewindClick;
        guideNextClick = item.guideNextClick;
        swipeRightClick = item.swipeRightClick;
        swipeThreshold = item.swipeThreshold;
        cardOffset = item.cardOffset;
        placeholderResId = item.placeholderResId;
        imageScaleType = item.imageScaleType;
        guideSkipClick = item.guideSkipClick;
        itemDecoration = item.itemDecoration;
        editProfileClick = item.editProfileClick;
    } else {
        editProfileClick = null;
        placeholderResId = 0;
        swipeLeftClick = null;
        cardOffset = 0;
        guideSkipClick = null;
        rewindClick = null;
        guideNextClick = null;
        swipeRightClick = null;
        swipeThreshold = 0;
        imageScaleType = null;
        itemDecoration = null;
    }
    int swipeRange;
    // SwipeConfig.swipeRange is a static value with no change observer, so it is reread only on a
    // full invalidate.
    if ((dirtyFlags & 0x400L) != 0L) {
        swipeRange = SwipeConfig.swipeRange;
    } else {
        swipeRange = 0;
    }
    int goneVisibility = 8;
    boolean canLoadMore;
    boolean superLikeEnabled;
    int superLikeVisibility;
    int animationVisibility;
    int badgeVisibility;
    int rewardVisibility;
    int infoPanelVisibility;
    boolean currentIndex;
    int reportVisibility;
    int bottomBarVisibility;
    boolean likeEnabled;
    int dislikeVisibility;
    int likeVisibility;
    // 0x6ff covers the eight LiveData bits, viewModel and full invalidate, so an item-only change
    // skips this whole block.
    if ((dirtyFlags & 0x6ffL) != 0L) {
        long loadingFlags = dirtyFlags & 0x601L;
        if (loadingFlags != 0L) {
            BooleanLiveData isLoading;
            if (viewModel != null) {
                isLoading = viewModel.isLoading;
            } else {
                isLoading = null;
            }
            // Registering slot 0 routes later isLoading changes to onFieldChange(0, ...), and
            // passing null when there is no view model drops any earlier observer. LiveData
            // callbacks arrive only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, isLoading);
            // A missing view model or an unset value unboxes to false, which counts as not
            // loading.
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            if (loadingFlags != 0L) {
                long badgeFlag;
                long panelFlag;
                if (loading) {
                    badgeFlag = dirtyFlags | 0x4000L;
                    panelFlag = 4294967296L;
                } else {
                    badgeFlag = dirtyFlags | 0x2000L;
                    panelFlag = 2147483648L;
                }
                dirtyFlags = badgeFlag | panelFlag;
            }
            // Badge and info panel swap: loading hides the badge (8, GONE) and shows the panel (0,
            // VISIBLE), and not loading does the reverse.
            if (loading) {
                badgeVisibility = 8;
            } else {
                badgeVisibility = 0;
            }
            if (loading) {
                infoPanelVisibility = 0;
            } else {
                infoPanelVisibility = 8;
            }
        } else {
            infoPanelVisibility = 0;
            badgeVisibility = 0;
        }
        long rewardFlags = dirtyFlags & 0x602L;
        if (rewardFlags != 0L) {
            BooleanLiveData isRefreshing;
            if (viewModel != null) {
                isRefreshing = viewModel.isRefreshing;
            } else {
                isRefreshing = null;
            }
            updateLiveDataRegistration(1, isRefreshing);
            boolean refreshing = ViewDataBinding.safeUnbox(isRefreshing != null ? isRefreshing.getValue() : null);
            if (rewardFlags != 0L) {
                dirtyFlags |= refreshing ? 65536L : 32768L;
            }
            // The reward layout is visible only while refreshing; false or null gives GONE.
            if (!refreshing) {
                rewardVisibility = 8;
            } else {
                rewardVisibility = 0;
            }
        } else {
            rewardVisibility = 0;
        }
        long tipsFlags = dirtyFlags & 0x604L;
        if (tipsFlags != 0L) {
            BooleanLiveData showTips;
            if (viewModel != null) {
                showTips = viewModel.showTips;
            } else {
                showTips = null;
            }
            updateLiveDataRegistration(2, showTips);
            boolean tips = ViewDataBinding.safeUnbox(showTips != null ? showTips.getValue() : null);
            if (tipsFlags != 0L) {
                dirtyFlags |= tips ? 67108864L : 33554432L;
            }
            boolean noTips = !tips;
            // Like and dislike are opposites and use INVISIBLE (4), so each keeps its space: tips
            // true gives like 0 and dislike 4, and tips false gives like 4 and dislike 0.
            if (tips) {
                likeVisibility = 0;
            } else {
                likeVisibility = 4;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                dirtyFlags |= noTips ? 1073741824L : 536870912L;
            }
            if (!noTips) {
                dislikeVisibility = 4;
            } else {
                dislikeVisibility = 0;
            }
        } else {
            likeVisibility = 0;
            dislikeVisibility = 0;
        }
        long indexFlags = dirtyFlags & 0x688L;
        if (indexFlags != 0L) {
            BooleanLiveData canLoadMoreData;
            BooleanLiveData currentIndexData;
            if (viewModel != null) {
                currentIndexData = viewModel.currentIndex;
                canLoadMoreData = viewModel.canLoadMore;
            } else {
                currentIndexData = null;
                canLoadMoreData = null;
            }
            updateLiveDataRegistration(3, currentIndexData);
            updateLiveDataRegistration(7, canLoadMoreData);
            Boolean currentIndexValue = currentIndexData != null ? currentIndexData.getValue() : null;
            Boolean canLoadMoreValue = canLoadMoreData != null ? canLoadMoreData.getValue() : null;
            currentIndex = ViewDataBinding.safeUnbox(currentIndexValue);
            canLoadMore = ViewDataBinding.safeUnbox(canLoadMoreValue);
            if (indexFlags != 0L) {
                // 0x400000 records in the local copy that currentIndex is true, and the
                // info-layout step below reads it.
                if (currentIndex) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x688L) != 0L) {
                dirtyFlags |= canLoadMore ? 262144L : 131072L;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                dirtyFlags |= canLoadMore ? 16777216L : 8388608L;
            }
            // The loading animation is GONE when canLoadMore is false and VISIBLE when it is true.
            // A currentIndex-only change (0x8) leaves the value at 0, but the view is not written
            // in that case.
            if ((dirtyFlags & 0x680L) != 0L && !canLoadMore) {
                animationVisibility = 8;
            } else {
                animationVisibility = 0;
            }
        } else {
            currentIndex = false;
            canLoadMore = false;
            animationVisibility = 0;
        }
        long bottomBarFlags = dirtyFlags & 0x610L;
        if (bottomBarFlags != 0L) {
            BooleanLiveData showBottomBar;
            if (viewModel != null) {
                showBottomBar = viewModel.showBottomBar;
            } else {
                showBottomBar = null;
            }
            updateLiveDataRegistration(4, showBottomBar);
            boolean showBar = ViewDataBinding.safeUnbox(showBottomBar != null ? showBottomBar.getValue() : null);
            if (bottomBarFlags != 0L) {
                dirtyFlags |= showBar ? 1048576L : 524288L;
            }
            // The bottom bar follows showBottomBar directly: true gives VISIBLE, and false or null
            // gives GONE.
            if (!showBar) {
                bottomBarVisibility = 8;
            } else {
                bottomBarVisibility = 0;
            }
        } else {
            bottomBarVisibility = 0;
        }
        long emptyFlags = dirtyFlags & 0x620L;
        if (emptyFlags != 0L) {
            BooleanLiveData showEmpty;
            if (viewModel != null) {
                showEmpty = viewModel.showEmpty;
            } else {
                showEmpty = null;
            }
            updateLiveDataRegistration(5, showEmpty);
            boolean empty = ViewDataBinding.safeUnbox(showEmpty != null ? showEmpty.getValue() : null);
            if (emptyFlags != 0L) {
                dirtyFlags |= empty ? 17179869184L : 8589934592L;
            }
            boolean notEmpty = !empty;
            // Super-like and report swap on showEmpty using INVISIBLE: empty shows super-like and
            // hides report, and not empty does the reverse.
            if (empty) {
                superLikeVisibility = 0;
            } else {
                superLikeVisibility = 4;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                dirtyFlags |= notEmpty ? 268435456L : 134217728L;
            }
            if (!notEmpty) {
                reportVisibility = 4;
            } else {
                reportVisibility = 0;
            }
        } else {
            superLikeVisibility = 0;
            reportVisibility = 0;
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            InitialLiveData<GuideStep> guideState;
            if (viewModel != null) {
                guideState = viewModel.guideState;
            } else {
                guideState = null;
            }
            updateLiveDataRegistration(6, guideState);
            GuideStep step;
            if (guideState != null) {
                step = guideState.getValue();
            } else {
                step = null;
            }
            // A null step enables every button. GuideStep.RIGHT disables super-like and report,
            // and GuideStep.LEFT disables like and dislike.
            if (step != GuideStep.RIGHT) {
                superLikeEnabled = true;
            } else {
                superLikeEnabled = false;
            }
            likeEnabled = step != GuideStep.LEFT;
        } else {
            superLikeEnabled = false;
            likeEnabled = false;
        }
    } else {
        // These defaults never reach the views, because every view write below uses a mask whose
        // bits would have entered the block above.
        currentIndex = false;
        likeVisibility = 0;
        superLikeEnabled = false;
        likeEnabled = false;
        dislikeVisibility = 0;
        canLoadMore = false;
        superLikeVisibility = 0;
        rewardVisibility = 0;
        infoPanelVisibility = 0;
        bottomBarVisibility = 0;
        animationVisibility = 0;
        badgeVisibility = 0;
        reportVisibility = 0;
    }
    long rootFlags = dirtyFlags & 0x688L;
    int rootVisibility;
    if (rootFlags != 0L) {
        boolean hideRoot;
        // rootLayout is GONE when canLoadMore or currentIndex is true. For example, canLoadMore
        // false and currentIndex false give hideRoot false, so rootLayout is VISIBLE.
        if (canLoadMore) {
            hideRoot = true;
        } else {
            hideRoot = currentIndex;
        }
        if (rootFlags != 0L) {
            dirtyFlags |= hideRoot ? 68719476736L : 34359738368L;
        }
        rootVisibility = hideRoot ? 8 : 0;
    } else {
        rootVisibility = 0;
    }
    boolean showInfo;
    // infoLayout shows only when currentIndex is true and canLoadMore is false: the 0x400000 bit
    // gives showInfo = !canLoadMore, and the next step forces false when currentIndex is false.
    // Trace: currentIndex true and canLoadMore false give showInfo true, so infoLayout is VISIBLE,
    // while rootLayout, with hideRoot true, is GONE.
    if ((dirtyFlags & 0x400000L) != 0L) {
        showInfo = !canLoadMore;
    } else {
        showInfo = false;
    }
    long infoFlags = dirtyFlags & 0x688L;
    int infoLayoutVisibility;
    if (infoFlags != 0L) {
        if (!currentIndex) {
            showInfo = false;
        }
        if (infoFlags != 0L) {
            dirtyFlags |= showInfo ? 4096L : 2048L;
        }
        infoLayoutVisibility = showInfo ? 0 : goneVisibility;
    } else {
        infoLayoutVisibility = 0;
    }
    // Both layouts depend on canLoadMore and currentIndex, hence the shared 0x688 mask.
    if ((dirtyFlags & 0x688L) != 0L) {
        this.rootLayout.setVisibility(rootVisibility);
        this.infoLayout.setVisibility(infoLayoutVisibility);
    }
    // Written on an item change or a full invalidate. Like and dislike both take swipeRightClick,
    // super-like and report both take swipeLeftClick, and name and age both take rewindClick.
    if ((0x500L & dirtyFlags) != 0L) {
        ViewActions.setClickAction(this.nameView, rewindClick);
        ViewActions.setClickAction(this.ageView, rewindClick);
        ViewActions.setClickAction(this.distanceView, guideNextClick);
        ViewActions.setClickAction(this.statusView, guideSkipClick);
        ViewActions.setClickAction(this.likeButton, swipeRightClick);
        ViewActions.setClickAction(this.dislikeButton, swipeRightClick);
        ViewActions.showInGroup(cardOffset, this.bottomBar);
        ViewActions.setClickAction(this.bottomBar, editProfileClick);
        AuthUtils.setMargins(this.guideLayout, null, swipeThreshold);
        // The avatar's placeholder, scale and rounded corners (no url here: the cards load theirs).
        ImageBindingAdapter.loadImage(this.userAvatar, null, placeholderResId == 0 ? null
                : androidx.core.content.ContextCompat.getDrawable(this.userAvatar.getContext(), placeholderResId), imageScaleType, null, null);
        // A null item writes null here, replacing any transformation set before.
        this.userAvatar.imageLoader.transformation = itemDecoration;
        ViewActions.setClickAction(this.superLikeButton, swipeLeftClick);
        ViewActions.setClickAction(this.reportButton, swipeLeftClick);
    }
    // Enabled state follows guideState: like and dislike share likeEnabled, and super-like and
    // report share superLikeEnabled.
    if ((dirtyFlags & 0x640L) != 0L) {
        this.likeButton.setEnabled(likeEnabled);
        this.dislikeButton.setEnabled(likeEnabled);
        this.superLikeButton.setEnabled(superLikeEnabled);
        this.reportButton.setEnabled(superLikeEnabled);
    }
    if ((dirtyFlags & 0x604L) != 0L) {
        this.likeButton.setVisibility(likeVisibility);
        this.dislikeButton.setVisibility(dislikeVisibility);
    }
    if ((dirtyFlags & 0x610L) != 0L) {
        this.bottomBar.setVisibility(bottomBarVisibility);
    }
    if ((dirtyFlags & 0x601L) != 0L) {
        this.badgeLayout.setVisibility(badgeVisibility);
        this.infoPanel.setVisibility(infoPanelVisibility);
    }
    if ((dirtyFlags & 0x680L) != 0L) {
        this.loadingAnimation.setVisibility(animationVisibility);
    }
    // Only a full invalidate writes swipeRange, so the reward layout keeps the value passed to
    // ViewActions.showInGroup and AuthUtils.setMargins until the next invalidateAll.
    if ((0x400L & dirtyFlags) != 0L) {
        ViewActions.showInGroup(swipeRange, this.rewardLayout);
        AuthUtils.setMargins(this.rewardLayout, null, swipeRange);
    }
    if ((dirtyFlags & 0x602L) != 0L) {
        this.rewardLayout.setVisibility(rewardVisibility);
    }
    if ((dirtyFlags & 0x620L) != 0L) {
        this.superLikeButton.setVisibility(superLikeVisibility);
        this.reportButton.setVisibility(reportVisibility);
    }
}
}
