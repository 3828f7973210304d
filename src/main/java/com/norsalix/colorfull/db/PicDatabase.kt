package com.norsalix.colorfull.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [MyImageBean::class], version = 1, exportSchema = false)
abstract class PicDatabase : RoomDatabase() {
    abstract val picDao: PicBeanDao

    companion object {
        private var instance: Pair<Context, PicDatabase>? = null

        /**
         * The app's one database, opened on first use. Main-thread queries are allowed because
         * WorksActivity reads the works list in initView.
         */
        @Synchronized
        fun getEventDataBase(context: Context): PicDatabase? {
            val app = context.applicationContext
            instance?.let { if (it.first === app) return it.second }
            return Room.databaseBuilder(app, PicDatabase::class.java, "pic.db")
                .allowMainThreadQueries()
                .build().also { instance = app to it }
        }
    }
}
