/*
 * Paging and sorting parameters for a product list; each enum maps its constant to a fixed string,
 * e.g. CREATED_AT to createdAt.
 */
package com.melrelio.domain.model.billing

data class ProductsRequest(
  val pageSize: Int,
  val page: Int,
  val orderColumn: OrderColumn,
  val orderDirection: OrderDirection
) {
  enum class OrderColumn(val value: String) {
    ID("id"),
    CREATED_AT("createdAt"),
    VALUE("value")
  }
  enum class OrderDirection(val value: String) {
    ASC("asc"),
    DESC("desc")
  }
}
