package com.telvora.base_lib.ext

import java.lang.reflect.ParameterizedType

/**
 * The class of the first type argument of obj's generic superclass, i.e. the VM of a
 * `Screen : Base<VM, ...>`. The superclass must be parameterised with the VM first.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
