/*
 * Reorders MedDetailsUserFill items by keyType into three groups (the fixed types, then 71, then
 * 101) and can strip keyType 12 entries; each call returns a new list.
 */
package com.soldenia.dynamic.adapter

object MedInfoDynamicOrder {
    /**
     *把数据转化为adapter能排序的条目(值是keytype)
     */
    fun orderDynamic(medicaliList: ArrayList<MedDetailsUserFill>): ArrayList<MedDetailsUserFill> {
        val resultList = ArrayList<MedDetailsUserFill>()
        //上面的固定类型，保持原有顺序
        val upList = medicaliList.filter {
            it.keyType == 10 ||
                    it.keyType == 11 ||
                    it.keyType == 12 ||
                    it.keyType == 20 ||
                    it.keyType == 30 ||
                    it.keyType == 40 ||
                    it.keyType == 41 ||
                    it.keyType == 42 ||
                    it.keyType == 50 ||
                    it.keyType == 60 ||
                    it.keyType == 70 ||
                    it.keyType == 80
        }

        val image = medicaliList.filter { it.keyType == 71 } //检查图片
        val video = medicaliList.filter { it.keyType == 101 }.sortedBy { it.keyType } //视频
        // Concatenation order sets display order; e.g. keyTypes [101, 71, 20, 10, 5] become [20,
        // 10, 71, 101].
        resultList.addAll(upList)
        resultList.addAll(image)
        resultList.addAll(video)
        return resultList
    }

    /**
     * 过滤掉病人基础信息条目（keyType为12）
     */
    fun filterPatInfo(medicaliList: List<MedDetailsUserFill>): List<MedDetailsUserFill> {
        return medicaliList.filter { it.keyType != 12 }

    }
}
