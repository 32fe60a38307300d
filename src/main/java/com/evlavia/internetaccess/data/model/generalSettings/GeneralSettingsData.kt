/*
 * Holds the site-wide settings that Gson decodes from JSON. Each SerializedName annotation ties a
 * property to its JSON key, so the Kotlin names can change without breaking parsing.
 */
package com.evlavia.internetaccess.data.model.generalSettings

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and so are the entries in emails and phones, because Gson leaves
 * absent or null keys as null. underMaintenance and version are strings, so callers compare text
 * rather than flags.
 */
data class GeneralSettingsData(
    @SerializedName("about_us")
    val aboutUs: String?,
    @SerializedName("company_logo")
    val companyLogo: String?,
    @SerializedName("copyright")
    val copyright: String?,
    @SerializedName("default_country")
    val defaultCountry: String?,
    @SerializedName("default_date_format")
    val defaultDateFormat: String?,
    @SerializedName("default_time_format")
    val defaultTimeFormat: String?,
    @SerializedName("default_timezone")
    val defaultTimezone: String?,
    @SerializedName("developed_by")
    val developedBy: String?,
    @SerializedName("emails")
    val emails: List<String?>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("login_bg")
    val loginBg: String?,
    @SerializedName("phones")
    val phones: List<String?>?,
    @SerializedName("play_store_link")
    val playStoreLink: String?,
    @SerializedName("site_title")
    val siteTitle: String?,
    @SerializedName("system_name")
    val systemName: String?,
    @SerializedName("tag_line")
    val tagLine: String?,
    @SerializedName("under_maintenance")
    val underMaintenance: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("website")
    val website: String?
)
