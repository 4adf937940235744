/*
 * Holds one privilege's icons and animation source, and maps its source type to and from the
 * file-type strings "mp4" and "svga".
 */
package com.live.darling.data.model.room

data class Privilege(
    val id: Long = 0,//权限ID
    val alias: String = "",//别名
    val name: String = "",//权限名
    val thumb: String = "",//小图标
    val image: String = "",//大图标，动效url
    val type: PrivilegeSourceType = PrivilegeSourceType.Unknown,
    val url: String = "",
) {

    companion object{
        /**
         * VAP gives "mp4" and SVGA gives "svga"; any other type gives an empty string.
         */
        fun privilegeSourcetoStr(type: PrivilegeSourceType):String{
            return when(type){
                PrivilegeSourceType.VAP -> "mp4"
                PrivilegeSourceType.SVGA -> "svga"
                else -> {
                    ""
                }
            }
        }
        /**
         * Matching is exact and case-sensitive, so "MP4" or an empty string yields Unknown.
         */
        fun strToPrivilegeSourceType(str: String):PrivilegeSourceType{
            return when(str){
                "mp4" -> PrivilegeSourceType.VAP
                "svga" -> PrivilegeSourceType.SVGA
                else -> {
                    PrivilegeSourceType.Unknown
                }
            }
        }
    }
}
