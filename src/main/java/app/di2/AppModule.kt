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
    val beanDefinition = it.single<CategoryRepository>(
        null,
        false,
        false,
        UserFactory
    )
    val beanDefinition1 = it.single<UgcLocalRepository>(
        null,
        false,
        false,
        ItemFactory
    )
    val beanDefinition2 = it.single<UgcRemoteRepository>(
        null,
        false,
        false,
        PlaylistFactory
    )
    val beanDefinition3 = it.single<PostDetailRepository>(
        null,
        false,
        false,
        ImageFactory
    )
    val beanDefinition4 = it.single<UgcUserRepository>(
        null,
        false,
        false,
        PrefsFactory
    )
    val beanDefinition5 = it.single<ProductRepository>(
        null,
        false,
        false,
        ClientFactory
    )
    val beanDefinition6 = it.single<CheckRepository>(
        null,
        false,
        false,
        ParserFactory
    )
    val beanDefinition7 = it.single<PostRepository>(
        null,
        false,
        false,
        ReaderFactory
    )
    val beanDefinition8 = it.single<AnswerRepository>(
        null,
        false,
        false,
        WriterFactory
    )
    val beanDefinition9 = it.single<QuestionRepository>(
        null,
        false,
        false,
        it.EmptyUnitFactory
    )
    val beanDefinition10 = it.single<GoodsRelativeRepository>(
        null,
        false,
        false,
        it.EmptyMediaFactory
    )
    val beanDefinition11 = it.single<LivePostRepository>(
        null,
        false,
        false,
        StoreFactory
    )
    val beanDefinition12 = it.single<UgcRepository>(
        null,
        false,
        false,
        TokenFactory2
    )
    val beanDefinition13 = it.single<UserRepository>(
        null,
        false,
        false,
        CacheFactory
    )
    val beanDefinition14 = it.single<CommentRepository>(
        null,
        false,
        false,
        NetworkFactory
    )
    val beanDefinition15 = it.single<UserInfoRepository>(
        null,
        false,
        false,
        SocketFactory
    )
}
