/*
 * Holds one configuration key and value as mapped from JSON keys. All four fields are nullable and
 * default to null, so an entry with no matching keys still constructs. equals and hashCode both
 * cover the private id and project, so two entries with the same key and value but different ids
 * are not equal.
 */
package com.dortabex.novel.api.entity

import com.google.gson.annotations.SerializedName

data class EntityConfig(
    @SerializedName("config_key") val configKey: String? = null,
    @SerializedName("config_val") val configVal: String? = null,
    @SerializedName("id") private val id: String? = null,
    @SerializedName("project") private val project: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityConfig) return false
        if (configKey != other.configKey) return false
        if (configVal != other.configVal) return false
        if (id != other.id) return false
        if (project != other.project) return false
        return true
    }

    /**
     * Each null field adds 0 before the multiply-by-31 step, matching the field set compared in
     * equals.
     */
    override fun hashCode(): Int {
        var result = configKey?.hashCode() ?: 0
        result = 31 * result + (configVal?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (project?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EntityConfig(configKey=$configKey, configVal=$configVal, id=$id, project=$project)"
    }
}
