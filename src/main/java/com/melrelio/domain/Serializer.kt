/*
 * Joins Mapper and ReverseMapper so one type maps both ways.
 */
package com.melrelio.domain

interface Serializer<A : Any, B : Any> : Mapper<A, B>, ReverseMapper<A, B>
