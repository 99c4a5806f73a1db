package com.fenlavia.moyan.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.fenlavia.moyan.R
import com.fenlavia.moyan.base.BaseActivity
import com.fenlavia.moyan.base.BaseViewModel

/*
 * 新引导页
 * */
class SplashNewActivity : BaseActivity<BaseViewModel>() {

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // Each entry is a Lottie asset file name, giving one banner page per entry in this order.
        val dataList: MutableList<String> = mutableListOf("splash_01.json", "splash_02.json", "splash_03.json", "splash_04.json")
        val adapter = SplashAdapter(dataList)
        // A limit of 1 keeps one neighbour page on each side built, so the next animation is
        // already loaded when swiped to.
        findViewById<Banner<String, SplashAdapter>>(R.id.splash_banner).viewPager2.offscreenPageLimit = 1
        // Binds the banner to this activity's lifecycle so it follows the page's start and stop.
        findViewById<Banner<String, SplashAdapter>>(R.id.splash_banner).addBannerLifecycleObserver(this)
        findViewById<Banner<String, SplashAdapter>>(R.id.splash_banner).setAdapter(adapter)
        findViewById<Banner<String, SplashAdapter>>(R.id.splash_banner).setIndicator(CircleIndicator(this))
        findViewById<Banner<String, SplashAdapter>>(R.id.splash_banner).start()
    }

    override fun getLayoutId(): Int = R.layout.activity_new_splash

    override fun getPageName(): String = "新引导页"

    private inner class SplashAdapter(dataList: List<String>) : BannerAdapter<String, SplashAdapter.BannerViewHolder>(dataList) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return BannerViewHolder(layoutInflater.inflate(R.layout.item_splash, parent, false))
        }

        inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var lottieView: LottieAnimationView

            init {
                // The root view of item_splash must be a LottieAnimationView, otherwise this cast
                // throws ClassCastException.
                lottieView = itemView as LottieAnimationView
            }
        }

        override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
            // data is the asset file name from dataList, loaded by setAnimation(String).
            holder?.lottieView?.setAnimation(data)
        }

    }

    companion object {

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SplashNewActivity::class.java))
        }
    }
}
