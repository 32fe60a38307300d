/*
 * Non-null record of a chosen server: id, name, flag, type.
 */
package com.evlavia.internetaccess.data.model

data class SelectedVPN(
    val id: Int,
    val name:String,
    val flag: String,
    val serverType: String
)
