/*
 * Two precompiled regexes for $-digit name suffixes, exposed as static Java fields.
 */
@file:JvmName("DaggerTreeKt")

package com.melrelio.data.tools.logger

import java.util.regex.Pattern

@JvmField
val ANONYMOUS_CLASS: Pattern = Pattern.compile("(\\$\\d+)+$")

@JvmField
val INLINE_MATCHER: Pattern = Pattern.compile("(\\$\\d+).*\$")
