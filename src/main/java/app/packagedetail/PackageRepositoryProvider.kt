package app.packagedetail

import app.repository.PackageRepository

    /**
     * Supplies the shared package repository instance
     */
    val packageRepositoryProvider: () -> PackageRepository = {
        PackageRepository.getInstance()
    }
