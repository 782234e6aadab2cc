/*
 * Kinds of in-app product, carried in InAppProductEntity's valueType field.
 */
package com.melrelio.data.entity

enum class InAppProductTypeEntity {
    coins,
    extraLives,
}
