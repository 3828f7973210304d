/*
 * One Room row per saved work; id 0 lets Room assign it.
 */
package com.norsalix.colorfull.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TablePic")
data class MyImageBean(@PrimaryKey(autoGenerate = true) val id: Long = 0, val pic: String)
