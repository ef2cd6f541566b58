package com.lansano.app.android.huijiahealth.data.entity

/*
 * Rows that only the screens' lists hold; no JSON stands behind them.
 */

/** The "add a member" row at the end of AddUserActivity's list. */
class Add

/** The "add a picture" tile of the advisory image grids. */
class AddImage

/** The placeholder or header row of a list (no cards, no coupons, select all). */
class Empty

/** The heading row above the users on the pay and recharge screens. */
class PaySubject

/** A picture of the advisory grids: a local path until its upload replaces it with a URL. */
class Image(var path: String)

/** An uploaded picture: the grid position it belongs to and its new URL. */
class ReplaceImage(val index: Int, val path: String)

/** The "join now" row of the My page, which opens addUrl. */
class Subject(val addUrl: String)

/** The heading of the My page's disease mutual-aid section. */
class DiseaseMutualAidSubject(val subject: String)

/** The heading of the My page's millions mutual-aid section. */
class MillionsMutualAidSubject(val subject: String)

/** The heading of the My page's elderly mutual-aid section. */
class ElderlyMutualAidSubject(val subject: String)

/** A member row of the disease mutual-aid section. */
class DiseaseMutualAidList(val diseaseMutualAid: Disease)

/** A member row of the millions mutual-aid section. */
class MillionsMutualAidList(val millionsMutualAid: Disease)

/** A member row of the elderly mutual-aid section. */
class ElderlyMutualAidList(val elderlyMutualAid: Disease)

/** The row of UpgradeActivity that holds the nested list of users. */
class UpgradeUserListItem(val upgradeUsers: List<UpgradeUser>)
