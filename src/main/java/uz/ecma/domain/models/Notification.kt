/*
 * A backend notice naming a table to refresh and its version.
 */
package uz.ecma.domain.models

data class Notification(val id: Int? = null, val tableName: String? = null, val version: Int? = null)
