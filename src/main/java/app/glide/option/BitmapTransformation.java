package app.glide.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * 转换资源接口
 *
 * @param <T> 要转换的资源类型
 */
public interface BitmapTransformation<T> extends CacheKey {
    /**
     * 返回所提供资源的转换版本。
     */
    @Nullable
    Resource transform(@NonNull android.content.Context context, @Nullable Resource resource, int outWidth,
            int outHeight);

}
