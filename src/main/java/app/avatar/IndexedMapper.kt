/*
 * Looks up the element at a given index in args and returns transform's result for it.
 */
package app.avatar

/**
 * 工具类，按下标取出数组元素并交给 transform 转换
 */
class IndexedMapper(
  private val transform: NullResultFunction,
  private val args: Array<Any?>
) : (Int) -> Any? {

  override fun invoke(index: Int): Any? {
    val obj = args[index]
    return transform(obj)
  }

}
