package app.glide.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * 带编码策略的资源编码器
 *
 * @param <T> 资源类型
 */
public interface StrategyEncoder<T> extends ResourceEncoder<Resource<T>> {
    /**
     * 获取编码策略
     *
     * @param options 编码配置
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
