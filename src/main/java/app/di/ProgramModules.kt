/*
 * Declares the Koin modules for this feature. The client module builds ProgramDetailViewModel from
 * an injected dependency. The service module holds one shared CommentRepository. getModules
 * returns both modules together.
 */
@file:JvmName("ProgramModules")

package app.di

import app.program.comment.CommentRepository
import app.program.comment.ProgramDetailViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val clientModule = module {
    // vm
    viewModel { ProgramDetailViewModel(get()) }
}

val serviceModule = module {
    // repositories
    single { CommentRepository() }
}

private val modules = listOf(clientModule, serviceModule)

fun getModules(): List<Module> = modules
