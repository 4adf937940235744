/*
 * Three composables that each draw one wheel of a date picker (years, month names, days) from a
 * DatePickerState. Each one reads the lifecycle from the composition and collects the state's
 * flows against it. It then turns the collected values into a page count and a starting index for
 * AutoScrollPager.Pager, passing a handler that reports the picked page and a cached lambda that
 * draws each label. Finally it registers a restart callback built from the same three arguments,
 * so Compose can call the function again when state it read changes.
 */
package app.datepicker;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.blur.AutoScrollPager;
import app.compose.lambda.ComposableCache;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntState;
import app.flow.StateCollector;
import app.layout.LazyListDefaults;
import datepicker.DatePickerState;
import app.range.IntSpan;

import java.util.List;

public final class ProfileSections {

	public static void showRange(DatePickerState vm, float infoWidth, Composer composer, int infoWidthDp) {
		Composer composerImpl = composer.startRestartGroup(187388475);
		// The lifecycle is fetched once and passed to every collectAsState call in this function.
		Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
		IntSpan intRange = vm.yearRange;
		int first = intRange.first;
		// The range is inclusive at both ends: first 1950 and last 2010 give 61 pages.
		int count = intRange.last - first + 1;
		// The start page is the collected year minus first, capped at count - 1. With first 1950
		// and last 2010, year 1990 starts at page 40, and year 2015 is capped from 65 to 60.
		AutoScrollPager.Pager(null, count, LazyListDefaults.create(
			Math.min(
				count - 1, ((Number) StateCollector.collectAsState(vm.yearFlow, lifecycle, composerImpl).getValue()).intValue() - vm.yearRange.first),
				composerImpl, 2),
				infoWidth,
				5,
				new YearPickedHandler(vm, first),
				ComposableCache.composableLambda(composerImpl, 453970921,
					new YearLabel(first)),
				composerImpl,
				(infoWidthDp << 6 & 7168) | 1597440,
				1
		);
		ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
		// Returns null when nothing in the group needs restarting, so a callback is registered
		// only when a scope exists.
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new ShowRangeUpdate(vm, infoWidth, infoWidthDp));
		}
	}

	public static void showList(DatePickerState vm, float infoWidth, Composer composer, int infoWidthDp) {
		Composer composerImpl = composer.startRestartGroup(-363845086);
		Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
		MutableState collectAsState = StateCollector.collectAsState(vm.monthNamesFlow, lifecycle, composerImpl);
		// The page count follows the current month-name list, and the start page is the collected
		// month minus vm.yearStep.
		AutoScrollPager.Pager(null, ((List<?>) collectAsState.getValue()).size(), LazyListDefaults.create(
			((Number) StateCollector.collectAsState(vm.monthFlow, lifecycle, composerImpl).getValue()).intValue() - vm.yearStep,
			composerImpl, 2),
				infoWidth,
				5,
				new MonthPickedHandler(vm),
				ComposableCache.composableLambda(composerImpl, -689723852,
					new MonthNameLabel(collectAsState)),
				composerImpl,
				(infoWidthDp << 6 & 7168) | 1597440,
				1
		);
		ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new ShowListUpdate(vm, infoWidth, infoWidthDp));
		}
	}

	public static void showCounter(DatePickerState vm, float infoWidth, Composer composer, int infoWidthDp) {
		Composer composerImpl = composer.startRestartGroup(1447052478);
		Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
		SnapshotIntState collectAsState = StateCollector.collectAsState(vm.maxDayFlow, lifecycle, composerImpl);
		// The page count is the collected maximum day, and the start page is the collected day
		// minus vm.monthStep.
		AutoScrollPager.Pager(null, ((Number) collectAsState.getValue()).intValue(),
				LazyListDefaults.create(
					((Number) StateCollector.collectAsState(vm.dayFlow, lifecycle, composerImpl).getValue()).intValue() - vm.monthStep,
			composerImpl, 2),
			infoWidth,
			5,
			new DayPickedHandler(vm),
			ComposableCache.composableLambda(composerImpl, 1732746576,
				new DayLabel(vm)),
			composerImpl,
			(infoWidthDp << 6 & 7168) | 1597440,
			1
		);
		ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope(new ShowCounterUpdate(vm, infoWidth, infoWidthDp));
		}
	}
}
