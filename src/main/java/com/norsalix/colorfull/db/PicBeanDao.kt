/*
 * Room access to saved works; getAllImage has no ORDER BY, so row order is unspecified.
 */
package com.norsalix.colorfull.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface PicBeanDao {
    @Insert
    fun insert(myImageBean: MyImageBean)

    @Query("select * from TablePic")
    fun getAllImage(): List<MyImageBean>
}
