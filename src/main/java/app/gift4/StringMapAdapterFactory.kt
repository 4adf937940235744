package app.gift4

import com.squareup.wire.ProtoAdapter

/**
 * 这个类的唯一工作，就是创建并返回一个适用于 Map<String, String> 的编解码器。
 * 它通过实现 Function0 接口来完成这个任务。
 * Function0<T> 是 Kotlin 中一个简单的函数类型，代表一个不接收任何参数，只返回一个值 T 的函数。
 */
object StringMapAdapterFactory : Function0<ProtoAdapter<Map<String, String>>> {
    /**
     * 当 invoke() 方法被调用时，它的功能就是创建一个新的、专门处理 Map<String, String> 的 ProtoAdapter 实例并将其返回。
     * ProtoAdapter<Map<String, String>> 就是这个方法的返回值。
     */
    override fun invoke(): ProtoAdapter<Map<String, String>> {
        // ProtoAdapter.newMapAdapter() 是一个由 Wire 库提供的工厂方法。
        // 它的作用是为 Protobuf 中的 map<K, V> 类型生成一个对应的 ProtoAdapter。
        // 我们告诉它 Map 的键（Key）的类型是 STRING，值（Value）的类型也是 STRING。
        return ProtoAdapter.newMapAdapter(
            keyAdapter = ProtoAdapter.STRING,
            valueAdapter = ProtoAdapter.STRING
        )
    }
}
