/*
 * Describes a paged, sorted product query; each enum carries the string form of its column or
 * direction.
 */
package com.melrelio.domain.model

data class ProductsRequest(
    val pageSize: Int,
    val page: Int,
    val orderColumn: OrderColumn,
    val orderDirection: OrderDirection
) {
    enum class OrderColumn(val value: String) {
        ID(value = "id"), CREATED_AT(value = "createdAt"), VALUE(value = "value")
    }

    enum class OrderDirection(val value: String) {
        ASC(value = "asc"), DESC(value = "desc")
    }
}
