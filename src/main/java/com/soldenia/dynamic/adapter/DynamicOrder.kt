/*
 * Reorders MedicalUserFill items into display groups by titleType and can strip titleType 12
 * entries; both methods return new lists without changing the input.
 */
package com.soldenia.dynamic.adapter

import com.soldenia.dynamic.adapter.entity.MedicalUserFill

object DynamicOrder {

    /**
     * 把数据转化为adapter能排序的条目
     */
    fun orderDynamic(medicaliList: ArrayList<MedicalUserFill>): ArrayList<MedicalUserFill> {
        val resultList = ArrayList<MedicalUserFill>()
        // The top group keeps input order; titleTypes outside 10, 40, 12, 60, 80, 50, 11, 42, 41
        // and 71 are dropped entirely.
        val upList = medicaliList.filter {
            it.titleType == 10 ||
                it.titleType == 40 ||
                it.titleType == 12 ||
                it.titleType == 60 ||
                it.titleType == 80
        }

        // 中间的按固定顺序
        val middleList1 = medicaliList.filter { it.titleType == 50 }
        val middleList2 = medicaliList.filter { it.titleType == 11 }
        val middleList3 = medicaliList.filter { it.titleType == 42 }
        // 下面的，按titleType从小到大排
        val downList = medicaliList.filter {
            it.titleType == 41 ||
                it.titleType == 71
        }.sortedBy { it.titleType }
        resultList.addAll(upList)
        resultList.addAll(middleList1)
        resultList.addAll(middleList2)
        resultList.addAll(middleList3)
        resultList.addAll(downList)
        return resultList
    }

    /**
     * 过滤掉病人基础信息条目（titleType为12）
     */
    fun filterPatInfo(medicaliList: List<MedicalUserFill>): List<MedicalUserFill> {
        return medicaliList.filter { it.titleType != 12 }
    }
}
