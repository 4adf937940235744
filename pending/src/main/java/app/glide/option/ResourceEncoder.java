package app.glide.option;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 资源编码器接口，用于将资源编码写入文件。
 */
public interface ResourceEncoder<T> {
    /**
     * 将资源编码并写入目标文件。
     *
     * @param data    要编码的资源
     * @param file    编码后写入的目标文件
     * @param options 编码配置
     * @return 编码是否成功
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
