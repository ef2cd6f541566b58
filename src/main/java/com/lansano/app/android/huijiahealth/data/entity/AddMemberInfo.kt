package com.lansano.app.android.huijiahealth.data.entity

import com.lansano.app.android.entity.BaseEntity

/**
 * 添加就诊人信息
 */

data class AddMemberInfo(val data: AddMemberInfoData) : BaseEntity()
