package app.glide.option;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * 提供数据->资源转换及资源校验能力。
 *
 * @param <T> 要解码的原始资源类型
 * @param <Z> 解码后转换成的资源类型
 */
public interface ResourceDecoder<T, Z> {
    /**
     * 判断数据是否可解码。
     *
     * @param source  原始数据
     * @param options 解码配置
     */
    boolean canDecode(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * 将原始数据解码为资源。
     *
     * @param source  原始数据
     * @param width   目标宽度
     * @param height  目标高度
     * @param options 解码配置
     */
    Resource<Z> decode(
            @NonNull T source, int width, int height, @NonNull Options options
    ) throws IOException;
}
