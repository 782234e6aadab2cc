package com.melrelio.domain

/**
 * An exception representing a particular error occurring during the mapping of one type to
 * another.
 * @property mappingFrom Instance of a particular type that is being mapped from
 * @param message Error message
 * @property cause Exception that made the mapping fail
 */
class MappingException(val mappingFrom: Any, message: String?, override val cause: Exception?) :
    RuntimeException(
        "Error while mapping from $mappingFrom - $message"
    )
