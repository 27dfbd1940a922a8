package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.evrato.tianya.camera.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * An adapter for displaying years to choose from in a {@link RecyclerView}.
 */
public class YearAdapter extends RecyclerView.Adapter {

  public final MaterialCalendar<?> calendar;

  /**
   * A view holder for years adapters
   */
  public static class YearViewHolder extends RecyclerView.ViewHolder {
    public final TextView yearText;

    public YearViewHolder(TextView itemView) {
      super(itemView);
      yearText = itemView;
    }
  }

  public YearAdapter(MaterialCalendar<?> materialCalendar) {
    this.calendar = materialCalendar;
  }

  @Override
  public int getItemCount() {
    // One row per year in the span. Row 0 is the constraints' start year.
    return calendar.calendarConstraints.yearSpan;
  }

  /**
   * Inverse of the mapping in onBindViewHolder. If start.year is 100, passing 105 gives 5.
   */
  public int getYearIndex(int position) {
    return position - calendar.calendarConstraints.start.year;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    TextView yearTextView = (TextView)
        LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_year, parent, false);
    return new YearViewHolder(yearTextView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    YearViewHolder viewHolder = (YearViewHolder) holder;
    // Row position becomes a year by offsetting from the start year.
    int whichYear = calendar.calendarConstraints.start.year + position;
    String formattedYear =
        viewHolder.yearText.getContext().getString(R.string.mtrl_picker_navigate_to_year_description);
    // Uses the default locale, so digits follow the device locale.
    viewHolder.yearText.setText(String.format(Locale.getDefault(), "%d", whichYear));
    // The string resource must hold one integer format specifier to receive the year.
    viewHolder.yearText.setContentDescription(String.format(formattedYear, whichYear));

    CalendarItemStyles styles = calendar.calendarStyle;
    // Today in UTC. The same Calendar is reused as scratch for selected days, so the today check
    // must run before the loop.
    Calendar day = UtcDates.today();
    CalendarItemStyle itemStyle = day.get(Calendar.YEAR) == whichYear
        ? styles.today
        : styles.defaultStyle;
    // Any selected day in this year overrides the today or default style. Later matches set the
    // same style, so the loop does not stop early.
    for (Long year : calendar.dateSelector.getSelectedDays()) {
      day.setTimeInMillis(year);
      if (day.get(Calendar.YEAR) == whichYear) {
        itemStyle = styles.selectedStyle;
      }
    }
    itemStyle.apply(viewHolder.yearText);

    // The listener captures the year of this binding, so rebinding the holder replaces it.
    viewHolder.yearText.setOnClickListener(new com.google.android.material.datepicker.u5d5(this, whichYear));
  }
}
