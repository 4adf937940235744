/*
 * Supplies a cached Android Path for one shape. The path is built from the current value of a
 * ShapeAnimation, given even-odd fill, and passed through the simultaneous trim paths gathered in
 * setContents. The pathValid flag is cleared whenever the shape animation or an attached trim path
 * reports a change. The drawable is then invalidated, so the next getPath call rebuilds the path.
 */
package app.anim.shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

import app.anim.keyframe.KeyframeAnimation;
import app.anim.keyframe.ShapeAnimation;
import app.model.shape.ShapePath;

public final class GroupPathContent implements PathContent, KeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final CompoundTrimPathContent trimPaths = new CompoundTrimPathContent();
    public final ShapeAnimation animatablePath;
    public final LottieDrawable drawable;
    public boolean pathValid;
    public final boolean mergePaths;


    public GroupPathContent(
            LottieDrawable drawable,
            BaseLayer layer,
            ShapePath shapePath) {
        // Throws NullPointerException here on a null shape, before any field is set.
        shapePath.getClass();
        // While this flag is true, getPath yields an empty path every time.
        mergePaths = shapePath.hidden;
        this.drawable = drawable;
        animatablePath = new ShapeAnimation((List) shapePath.shapePath.keyframes);
        layer.g(animatablePath);
        // Listening to the animation is what clears the cache when the shape changes.
        animatablePath.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Stays null when no modifier comes before this content, so the animation receives null
        // rather than an empty list.
        List<PathModifier> pathModifiers = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Only simultaneous trims are collected, and other trim types are skipped;
                // listening to each trim lets a trim change clear this path's cache too.
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    ((List) trimPaths.contents).add(trimPath);
                    trimPath.addListener(this);
                }
            } else if (content instanceof PathModifier) {
                if (pathModifiers == null) {
                    pathModifiers = new ArrayList<>();
                }
                pathModifiers.add((PathModifier) content);
            }
        }
        // Replaces any modifiers set by an earlier call.
        animatablePath.shapeModifiers = pathModifiers;
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        // The reset happens before the merge check, which is what makes that branch return an
        // empty path.
        path.reset();

        if (mergePaths) {
            pathValid = true;
            return path;
        }

        Path animatedPath = (Path) animatablePath.getValue();
        // A null value returns an empty path but leaves pathValid false, so the next call tries
        // again.
        if (animatedPath == null) {
            return path;
        }
        path.set(animatedPath);
        path.setFillType(Path.FillType.EVEN_ODD);
        // Trims act on the copy after the fill type is set.
        trimPaths.apply(path);
        pathValid = true;
        return path;
    }
}
