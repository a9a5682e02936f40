/*
 * Wraps the AppModule and DataModule declarations in two Koin modules, neither created at start
 * nor overriding, and exposes both as one list.
 */
package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    @JvmField
    val appModule: Module = module(
        createdAtStart = false,
        override = false,
        moduleDeclaration = AppModule
    )

    @JvmField
    val dataModule: Module = module(
        createdAtStart = false,
        override = false,
        moduleDeclaration = DataModule
    )

    /**
     * Must stay below both module fields, because object properties initialize in declaration
     * order.
     */
    @JvmField
    val modules: List<Module> = listOf(
        appModule,
        dataModule
    )

    @JvmStatic
    fun getModules(): List<Module> {
        return modules
    }
}
