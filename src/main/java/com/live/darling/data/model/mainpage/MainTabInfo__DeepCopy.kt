/*
 * Builds a new MainTabInfo from this one, replacing only the fields passed; every field is an Int
 * or String, so the result shares the same string references.
 */
package com.live.darling.data.model.mainpage

/**
 * Generates Java overloads that drop trailing defaulted parameters.
 */
@JvmOverloads
fun MainTabInfo.deepCopy(
    priority: Int=this.priority,
    name: String=this.name,
    colorSelected: String=this.colorSelected,
    colorUnselected: String=this.colorUnselected,
    animResUrl: String?=this.animResUrl,
    animRes: String?=this.animRes,
    animJson: String?=this.animJson,
    key: String=this.key,
    uri: String=this.uri,
    pageBgColor: String?=this.pageBgColor
):MainTabInfo=MainTabInfo(
    priority = priority,
    name =name,
    colorSelected = colorSelected,
    colorUnselected = colorUnselected,
    animResUrl = animResUrl,
    animRes = animRes,
    animJson = animJson,
    key = key,
    uri = uri,
    pageBgColor = pageBgColor
)
