/*
 * Draws an achievement progress bar: a row of dots, a row of 1-based number labels, start and goal
 * marks, a current-position mark and a clear banner. setEvent is the entry point. It rebuilds the
 * dot and label rows through setupPointAndText only when the dot count changes. It then recolours
 * the dots, toggles the marks and moves the current mark by horizontal bias. In the ConstraintSet
 * calls, 3, 4, 6 and 7 are the TOP, BOTTOM, START and END side constants, and 0 is the parent id.
 */
package com.melnovel.app.official.view

import android.content.Context
import android.graphics.text.LineBreaker
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.melnovel.app.official.R
import app.messaging.ButtonsBinding
import mileage.AchievementEvent
import app.lottery.ui.FontType
import support.QrCodeWriter
import api.ApiUrlBuilder
import java.util.ArrayList

// The bar's figures under AchievementEvent's own names: dots per achievement
// (achievement_conditions), shopping trips so far, achievements so far, and the most achievements.
private val AchievementEvent.pointCount get() = achievementConditions
/**
 * achievedCount decides which dots are filled, which marks show and where the current mark sits.
 * currentValue and targetValue only decide the clear banner.
 */
private val AchievementEvent.achievedCount get() = numberOfShoppingTrips
private val AchievementEvent.currentValue get() = numberOfAchievements
private val AchievementEvent.targetValue get() = maxAchievementCount

class MyPageAchievementView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Each dot and spacer is twice this value square. For example, if dpToPx(6) returns 18, each
     * is 36 by 36 pixels.
     */
    private val dotSpacing = ApiUrlBuilder.dpToPx(6).toInt()
    /**
     * Index i holds dot i. setEvent compares this list's size with pointCount to decide whether
     * the rows must be rebuilt.
     */
    private var dotViews: ArrayList<View> = ArrayList()
    private val binding: ButtonsBinding

    init {

        // LayoutInflaterの取得
        val layoutInflater = LayoutInflater.from(getContext())
        // Inflating with this as parent but without attaching gives the root layout params sized
        // for this view. addView then attaches it.
        val view = layoutInflater.inflate(R.layout.achievement_bar, this, false)
        addView(view)
        this.binding = ButtonsBinding.bind(view)
    }

    /**
     * Clears both rows, then for each point adds a dot, an invisible spacer of the same size and a
     * number label centred on that spacer. It then links them horizontally. Dots and spacers are
     * pinned top and bottom to their row.
     */
    private fun setupPointAndText(event: AchievementEvent) {
        binding.pointLayout.removeAllViews()
        binding.numberLayout.removeAllViews()
        // A fresh list is used so removed dots are no longer referenced.
        dotViews = ArrayList()

        // ドットとテキストの生成とViewへの配置
        val textViews = ArrayList<View>()
        for (i in 0 until event.pointCount) {

            // ドット
            val dotView = View(getContext())
            run { val lp = dotSpacing + dotSpacing
                dotView.layoutParams = ConstraintLayout.LayoutParams(lp, lp)
            }
            dotView.id = View.generateViewId()
            binding.pointLayout.addView(dotView)
            dotViews.add(dotView)

            // The set is cloned from the layout first, so the constraints of views added in
            // earlier passes survive applyTo.
            val dotConstraint = ConstraintSet()
            dotConstraint.clone(binding.pointLayout)
            dotConstraint.connect(dotView.id, 3, 0, 3)
            dotConstraint.connect(dotView.id, 4, 0, 4)
            dotConstraint.applyTo(binding.pointLayout)

            // 番号の位置合わせ用に、ドットと同じ大きさの非表示Viewを置く
            val spaceView = View(getContext())
            run { val lp = dotSpacing + dotSpacing
                spaceView.layoutParams = ConstraintLayout.LayoutParams(lp, lp)
            }
            spaceView.id = View.generateViewId()
            spaceView.visibility = View.INVISIBLE
            binding.numberLayout.addView(spaceView)
            textViews.add(spaceView)

            val spaceConstraint = ConstraintSet()
            spaceConstraint.clone(binding.numberLayout)
            spaceConstraint.connect(spaceView.id, 3, 0, 3)
            spaceConstraint.connect(spaceView.id, 4, 0, 4)
            spaceConstraint.applyTo(binding.numberLayout)

            // 番号のラベル
            val context = getContext()
            val countView = CustomFontTextView(context)
            countView.includeFontPadding = false
            val fontType = FontType.NotoSansRegular
            if (context != null) {
                QrCodeWriter.ensureInitialized(context)
                countView.setFontBy(fontType)
                countView.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
            }
            countView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            countView.id = View.generateViewId()
            countView.setFontBy(fontType)
            // Unit 0 is pixels, so the value from dpToPx(13f) is taken as a pixel size.
            countView.setTextSize(0, ApiUrlBuilder.dpToPx(13f))
            countView.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_null))
            countView.setLines(1)
            // Labels start at 1: with pointCount 3 they read "1", "2" and "3".
            countView.text = (i + 1).toString()

            binding.numberLayout.addView(countView)
            val countConstraint = ConstraintSet()
            countConstraint.clone(binding.numberLayout)
            countConstraint.connect(countView.id, 3, 0, 3)
            // Tying both the label's start and end to the spacer's start and end centres the label
            // over the spacer, and so under the matching dot.
            countConstraint.connect(countView.id, 6, spaceView.id, 6)
            countConstraint.connect(countView.id, 7, spaceView.id, 7)
            countConstraint.connect(countView.id, 4, 0, 4)
            countConstraint.applyTo(binding.numberLayout)
        }
        // With more than one point, width 0 (match constraint) lets both rows stretch to the
        // constraints they have in achievement_bar.
        if (event.pointCount > 1) {

            // 複数ある場合は幅を親に合わせてチェーンで均等に並べる
            run {
                val params = binding.pointLayout.layoutParams as ConstraintLayout.LayoutParams
                params.width = 0
                binding.pointLayout.layoutParams = params
            }
            run {
                val params = binding.numberLayout.layoutParams as ConstraintLayout.LayoutParams
                params.width = 0
                binding.numberLayout.layoutParams = params
            }

            // The first view is tied to the parent start and carries the spread-inside chain
            // style. The last view is tied to the parent end. Each middle view links to both
            // neighbours, so i - 1 and i + 1 stay within the list.
            for (i in 0 until event.pointCount) {
                val dotConstraintSet1 = ConstraintSet()
                dotConstraintSet1.clone(binding.pointLayout)
                val textViewConstraintSet1 = ConstraintSet()
                textViewConstraintSet1.clone(binding.numberLayout)
                val dotView = dotViews[i]
                val textView = textViews[i]
                if (i == 0) {
                    dotConstraintSet1.connect(dotView.id, 6, 0, 6)
                    dotConstraintSet1.setHorizontalChainStyle(dotView.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
                    textViewConstraintSet1.connect(textView.id, 6, 0, 6)
                    textViewConstraintSet1.setHorizontalChainStyle(textView.id, ConstraintSet.CHAIN_SPREAD_INSIDE)
                } else if (i == event.pointCount - 1) {
                    dotConstraintSet1.connect(dotView.id, 7, 0, 7)
                    textViewConstraintSet1.connect(textView.id, 7, 0, 7)
                } else {
                    dotConstraintSet1.connect(dotView.id, 6, dotViews[i - 1].id, 7)
                    dotConstraintSet1.connect(dotView.id, 7, dotViews[i + 1].id, 6)
                    textViewConstraintSet1.connect(textView.id, 6, textViews[i - 1].id, 7)
                    textViewConstraintSet1.connect(textView.id, 7, textViews[i + 1].id, 6)
                }
                dotConstraintSet1.applyTo(binding.pointLayout)
                textViewConstraintSet1.applyTo(binding.numberLayout)
            }
        } else {
            // 1つ以下の場合は幅を中身に合わせて中央に置く
            run {
                val params = binding.pointLayout.layoutParams as ConstraintLayout.LayoutParams
                // -2 is WRAP_CONTENT, so with one point the rows shrink to the dot and the label.
                // With zero points the rows are empty.
                params.width = -2
                binding.pointLayout.layoutParams = params
            }
            run {
                val params = binding.numberLayout.layoutParams as ConstraintLayout.LayoutParams
                params.width = -2
                binding.numberLayout.layoutParams = params
            }
            if (event.pointCount == 1) {
                val dotView = dotViews[0]
                val dotConstraintSet1 = ConstraintSet()
                dotConstraintSet1.clone(binding.pointLayout)
                dotConstraintSet1.connect(dotView.id, 6, 0, 6)
                dotConstraintSet1.connect(dotView.id, 7, 0, 7)
                dotConstraintSet1.applyTo(binding.pointLayout)
                val textView = textViews[0]
                val textViewConstraintSet1 = ConstraintSet()
                textViewConstraintSet1.clone(binding.numberLayout)
                textViewConstraintSet1.connect(textView.id, 6, 0, 6)
                textViewConstraintSet1.connect(textView.id, 7, 0, 7)
                textViewConstraintSet1.applyTo(binding.numberLayout)
            }
        }
    }

    fun setEvent(event: AchievementEvent) {
        // Rebuilding happens only when the count differs. Repeated calls with the same count just
        // recolour the existing dots.
        if (dotViews.size != event.pointCount) {
            setupPointAndText(event)
        }
        // 達成済みのドットとそれ以外で背景を切り替える
        var i = 0
        while (i < event.pointCount) {
            // The first achievedCount dots are filled. For example, pointCount 5 and achievedCount
            // 3 fill dots 0 to 2 and leave 3 and 4 empty.
            if (i + 1 <= event.achievedCount) {
                dotViews[i].setBackgroundResource(R.drawable.filter_view_radius)
            } else {
                dotViews[i].setBackgroundResource(R.drawable.back_view_radius)
            }
            i++
        }

        // The start mark appears once one point is achieved. The goal mark appears once
        // achievedCount reaches pointCount.
        binding.startPoint.setVisibility(if (event.achievedCount < 1) View.INVISIBLE else View.VISIBLE)
        binding.goalPoint.setVisibility(if (event.achievedCount < event.pointCount) View.INVISIBLE else View.VISIBLE)

        // 現在位置のマークを達成数に応じた横位置へ寄せる
        run { val us_ = event.pointCount - 1
            // The bias is (achievedCount - 1) / (pointCount - 1) as a float, and 0 when either
            // part is not positive. With 5 points, achievedCount 1 gives 0, 3 gives 0.5 and 5
            // gives 1.0.
            val bias = if (us_ > 0 && event.achievedCount - 1 > 0) (event.achievedCount - 1).toFloat() / us_ else 0f

            val layoutParams = binding.currentPoint.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.horizontalBias = bias
            // The params are assigned back so the view is laid out again with the new bias.
            binding.currentPoint.layoutParams = layoutParams
        }

        // The banner shows when currentValue reaches targetValue, for example 4 of 4, and is
        // hidden otherwise.
        if (event.currentValue >= event.targetValue) {
            binding.clearLayout.setVisibility(View.VISIBLE)
        } else {
            binding.clearLayout.setVisibility(View.INVISIBLE)
        }
    }
}
