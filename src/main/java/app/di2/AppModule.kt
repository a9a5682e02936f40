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
import app.sync.SyncClient
import app.ugc.check.CheckRepository
import app.user.vm.UserRepository
import app.userinfo.ui.UserInfoRepository
import associate.product.ProductRepository
import r.d.c.b.c_2
import r.d.c.b.e_2
import r.d.c.b.f_2
import r.d.c.e.a_2
import ugc.data.UgcLocalRepository

// Each block builds a single-instance definition (factory, then kind) and declares it on the module.
val AppModule: Function1<a_2, Unit> = { it: a_2 ->
    val beanDefinition = c_2<CategoryRepository>(
        null,
        null,
        CategoryRepository::class
    )
    beanDefinition.a(UserFactory)
    beanDefinition.a(e_2.Single)
    it.a(beanDefinition, f_2(false, false))
    val beanDefinition1 = c_2<UgcLocalRepository>(
        null,
        null,
        UgcLocalRepository::class
    )
    beanDefinition1.a(ItemFactory)
    beanDefinition1.a(e_2.Single)
    it.a(beanDefinition1, f_2(false, false))
    val beanDefinition2 = c_2<UgcRemoteRepository>(
        null,
        null,
        UgcRemoteRepository::class
    )
    beanDefinition2.a(PlaylistFactory)
    beanDefinition2.a(e_2.Single)
    it.a(beanDefinition2, f_2(false, false))
    val beanDefinition3 = c_2<PostDetailRepository>(
        null,
        null,
        PostDetailRepository::class
    )
    beanDefinition3.a(ImageFactory)
    beanDefinition3.a(e_2.Single)
    it.a(beanDefinition3, f_2(false, false))
    val beanDefinition4 = c_2<UgcUserRepository>(
        null,
        null,
        UgcUserRepository::class
    )
    beanDefinition4.a(PrefsFactory)
    beanDefinition4.a(e_2.Single)
    it.a(beanDefinition4, f_2(false, false))
    val beanDefinition5 = c_2<ProductRepository>(
        null,
        null,
        ProductRepository::class
    )
    beanDefinition5.a(ClientFactory)
    beanDefinition5.a(e_2.Single)
    it.a(beanDefinition5, f_2(false, false))
    val beanDefinition6 = c_2<CheckRepository>(
        null,
        null,
        CheckRepository::class
    )
    beanDefinition6.a(ParserFactory)
    beanDefinition6.a(e_2.Single)
    it.a(beanDefinition6, f_2(false, false))
    val beanDefinition7 = c_2<PostRepository>(
        null,
        null,
        PostRepository::class
    )
    beanDefinition7.a(ReaderFactory)
    beanDefinition7.a(e_2.Single)
    it.a(beanDefinition7, f_2(false, false))
    val beanDefinition8 = c_2<AnswerRepository>(
        null,
        null,
        AnswerRepository::class
    )
    beanDefinition8.a(WriterFactory)
    beanDefinition8.a(e_2.Single)
    it.a(beanDefinition8, f_2(false, false))
    val beanDefinition9 = c_2<SyncClient>(
        null,
        null,
        SyncClient::class
    )
    beanDefinition9.a(EmptyUnitFactory)
    beanDefinition9.a(e_2.Single)
    it.a(beanDefinition9, f_2(false, false))
    val beanDefinition10 = c_2<GoodsRelativeRepository>(
        null,
        null,
        GoodsRelativeRepository::class
    )
    beanDefinition10.a(EmptyMediaFactory)
    beanDefinition10.a(e_2.Single)
    it.a(beanDefinition10, f_2(false, false))
    val beanDefinition11 = c_2<LivePostRepository>(
        null,
        null,
        LivePostRepository::class
    )
    beanDefinition11.a(StoreFactory)
    beanDefinition11.a(e_2.Single)
    it.a(beanDefinition11, f_2(false, false))
    val beanDefinition12 = c_2<UgcRepository>(
        null,
        null,
        UgcRepository::class
    )
    beanDefinition12.a(TokenFactory2)
    beanDefinition12.a(e_2.Single)
    it.a(beanDefinition12, f_2(false, false))
    val beanDefinition13 = c_2<UserRepository>(
        null,
        null,
        UserRepository::class
    )
    beanDefinition13.a(CacheFactory)
    beanDefinition13.a(e_2.Single)
    it.a(beanDefinition13, f_2(false, false))
    val beanDefinition14 = c_2<CommentRepository>(
        null,
        null,
        CommentRepository::class
    )
    beanDefinition14.a(NetworkFactory)
    beanDefinition14.a(e_2.Single)
    it.a(beanDefinition14, f_2(false, false))
    val beanDefinition15 = c_2<UserInfoRepository>(
        null,
        null,
        UserInfoRepository::class
    )
    beanDefinition15.a(SocketFactory)
    beanDefinition15.a(e_2.Single)
    it.a(beanDefinition15, f_2(false, false))
}
