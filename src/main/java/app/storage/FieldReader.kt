/*
 * Reads a possibly private field by name through reflection, walking from the object's runtime
 * class up through its superclasses until it reaches Any; the first class that declares a matching
 * field wins.
 */
package app.storage

object FieldReader {

    /**
     * Reads a field by name from the target, searching its class and then its superclasses.
     */
    @JvmStatic
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun getFieldValue(
        fieldName: String,
        target: Any
    ): Any? {
        val targetClass: Class<*> = target::class.java
        var clazz: Class<*> = targetClass

        while (clazz != Any::class.java) {
            val fields = clazz.declaredFields

            for (declaredField in fields) {
                // A field in a subclass hides a same-named field in a superclass, because the
                // subclass is searched first.
                if (fieldName != declaredField.name) {
                    continue
                }

                // Needed so that private and protected fields can be read, not just public ones.
                declaredField.isAccessible = true
                return declaredField[target]
            }

            clazz = clazz.superclass as Class<*>
        }

        throw NoSuchFieldException("Field $fieldName not found for class $targetClass")
    }
}
