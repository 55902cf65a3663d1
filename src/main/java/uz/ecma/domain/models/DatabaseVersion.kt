/*
 * The backend's data version, one row of the databaseVersion table.
 */
package uz.ecma.domain.models

data class DatabaseVersion(val id: Int? = null, val version: Int? = null)
