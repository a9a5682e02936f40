package app.di2

import app.answer.AnswerRepository
import app.comment.CommentRepository
import app.choosecategory.CategoryRepository
import app.fans.viewmodel.UgcUserRepository
import app.goods.relative.GoodsRelativeRepository
import app.live.invitation.UgcRepository
import app.post.menu.PostDetailRepository
import app.post.publish.PostRepository
import app.post.viewmodel.UgcRemoteRepository
import app.post.vm.LivePostRepository
import app.sync.QuestionRepository
import app.ugc.check.CheckRepository
import app.user.vm.UserRepository
import app.userinfo.ui.UserInfoRepository
import associate.product.ProductRepository
import org.koin.core.module.Module
import ugc.data.UgcLocalRepository

// Each block declares a single-instance definition built by its factory on the module.
val DataModule: Function1<Module, Unit> = { it: Module ->
    it.single<CategoryRepository>(
        null,
        false,
        false,
        CategoryRepositoryFactory
    )
    it.single<UgcLocalRepository>(
        null,
        false,
        false,
        UgcLocalRepositoryFactory
    )
    it.single<UgcRemoteRepository>(
        null,
        false,
        false,
        UgcRemoteRepositoryFactory
    )
    it.single<PostDetailRepository>(
        null,
        false,
        false,
        PostDetailRepositoryFactory
    )
    it.single<UgcUserRepository>(
        null,
        false,
        false,
        UgcUserRepositoryFactory
    )
    it.single<ProductRepository>(
        null,
        false,
        false,
        ProductRepositoryFactory
    )
    it.single<CheckRepository>(
        null,
        false,
        false,
        CheckRepositoryFactory
    )
    it.single<PostRepository>(
        null,
        false,
        false,
        PostRepositoryFactory
    )
    it.single<AnswerRepository>(
        null,
        false,
        false,
        AnswerRepositoryFactory
    )
    it.single<QuestionRepository>(
        null,
        false,
        false,
        it.QuestionRepositoryFactory
    )
    it.single<GoodsRelativeRepository>(
        null,
        false,
        false,
        it.GoodsRelativeRepositoryFactory
    )
    it.single<LivePostRepository>(
        null,
        false,
        false,
        LivePostRepositoryFactory
    )
    it.single<UgcRepository>(
        null,
        false,
        false,
        UgcRepositoryFactory
    )
    it.single<UserRepository>(
        null,
        false,
        false,
        UserRepositoryFactory
    )
    it.single<CommentRepository>(
        null,
        false,
        false,
        CommentRepositoryFactory
    )
    it.single<UserInfoRepository>(
        null,
        false,
        false,
        UserInfoRepositoryFactory
    )
}
