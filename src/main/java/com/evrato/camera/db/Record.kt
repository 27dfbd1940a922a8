package com.evrato.camera.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date

@Keep
@Entity(tableName = "record")
data class Record constructor(
    //记录id
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    //记录时间
    val datetime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()),
    //记录类型标识
    val type: Int,
    //记录的地址
    val address: String,
    //描述：如 模板名称、老照片、年龄变幻
    val subtitle: String = ""
) {
    val typeIntro: String
        get() = when (type) {
            TYPE_TEMPLATE -> {
                "百变模板"
            }
            TYPE_Age -> {
                "年龄变换"

            }
            TYPE_FIX -> {
                "老照片修复"

            }
            TYPE_CARTOON -> {
                "动漫化"

            }
            TYPE_FILTER->{
                "滤镜"
            }
            else -> ""
        }

    companion object {
        /**
         * Being private, this code can only be used from outside as the literal 0.
         */
        private const val TYPE_TEMPLATE = 0 //百变模板

        const val TYPE_Age = 1 //年龄变幻、

        const val TYPE_FIX = 2 //老照片修复

        const val TYPE_CARTOON = 3 //动漫化

        const val TYPE_FILTER=4 //滤镜
    }

}
