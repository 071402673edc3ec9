/*
 * Shows one quiz question as an image with four option buttons and reports taps to a
 * QuestionListener. After inflation it finds its child views, gives the options a font loaded from
 * assets and makes itself their click handler; setQuestion then fills in the image and the labels.
 * A tap on an option is graded against the question's answer key, reported through the listener
 * and then locks the options, while Next is forwarded only once an answer has been reported.
 */
package quiz.game.memory.multiquiz.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

import quiz.game.memory.multiquiz.R;
import quiz.game.memory.multiquiz.Question;

public class QuestionView extends LinearLayout implements View.OnClickListener{

	Button option1Button;

	Button option2Button;

	Button option3Button;

	Button option4Button;

	ImageView imageView;

	View homeButton;

	View nextButton;

	Question question;

	Bitmap questionBitmap;

	Typeface typeface;

	/**
	 * Set once an answer has been passed to a listener; the Next button is ignored until then.
	 */
	boolean answered = false;

	Context context;

	public QuestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The font is loaded here, before inflation finishes, so that onFinishInflate can apply it
		// to the option buttons.
		typeface = Typeface.createFromAsset(context.getAssets(), "fontastique.ttf");
		this.context = context;
	}

	/**
	 * Call this only after onFinishInflate, because it writes into the child views found there.
	 */
	public void setQuestion(Question question){
		this.question = question;

        AssetManager am = context.getAssets();
        try
        {
            // The asset name is imagePath with ".jpg" appended; if opening fails, the trace is
            // printed, the previous image stays and the labels are still set.
            InputStream stream = am.open(question.imagePath + ".jpg");
            questionBitmap = BitmapFactory.decodeStream(stream);
			imageView.setImageBitmap(questionBitmap);
            stream.close();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }

		option1Button.setText(question.option1.trim());
		option2Button.setText(question.option2.trim());
		option3Button.setText(question.option3.trim());
		option4Button.setText(question.option4.trim());
	}


	private void bindListeners(){
		option1Button.setOnClickListener(this);
		option2Button.setOnClickListener(this);
		option3Button.setOnClickListener(this);
		option4Button.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		homeButton.setOnClickListener(this);
	}




	@Override public void onClick(View v) {
		Button correctButton = null;
		boolean correct = false;

		// The answer key may be a letter or a digit, so "B" and "2" both mark option2 as correct;
		// matching is exact and case-sensitive.
		switch (v.getId()){
			case R.id.option1:
				if(TextUtils.equals("A", question.answer) || TextUtils.equals("1", question.answer))
					correct = true;
				break;
			case R.id.option2:
				if(TextUtils.equals("B", question.answer) || TextUtils.equals("2", question.answer))
					correct = true;
				break;
			case R.id.option3:
				if(TextUtils.equals("C", question.answer) || TextUtils.equals("3", question.answer))
					correct = true;
				break;
			case R.id.option4:
				if(TextUtils.equals("D", question.answer) || TextUtils.equals("4", question.answer))
					correct = true;
				break;
			case R.id.home:
				if(listener != null)
					listener.onHomeClick();
				return;
			case R.id.next:
				// With no listener, answered never becomes true, so Next does nothing.
				if(listener != null && answered)
					listener.onNextClick();
				return;
		}

		// Example: with answer "2" and option3 tapped, correct is false and correctButton is
		// option2Button; a key that matches no option leaves correctButton null.
		if(TextUtils.equals("A", question.answer) || TextUtils.equals("1", question.answer))
			correctButton = option1Button;
		if(TextUtils.equals("B", question.answer) || TextUtils.equals("2", question.answer))
			correctButton = option2Button;
		if(TextUtils.equals("C", question.answer) || TextUtils.equals("3", question.answer))
			correctButton = option3Button;
		if(TextUtils.equals("D", question.answer) || TextUtils.equals("4", question.answer))
			correctButton = option4Button;

		if(listener != null) {
			listener.onAnswer(correct, v, correctButton, question);
			answered = true;
		}

		// Only one answer per question: disable the option buttons
		option1Button.setOnClickListener(null);
		option2Button.setOnClickListener(null);
		option3Button.setOnClickListener(null);
		option4Button.setOnClickListener(null);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops both the view's and the field's references to the decoded bitmap when the view
		// leaves the window.
		imageView.setImageBitmap(null);
		questionBitmap = null;
		super.onDetachedFromWindow();
	}

	@Override protected void onFinishInflate() {
		super.onFinishInflate();
		option1Button = findViewById(R.id.option1);
		option1Button.setTypeface(typeface);

		option2Button = findViewById(R.id.option2);
		option2Button.setTypeface(typeface);

		option3Button = findViewById(R.id.option3);
		option3Button.setTypeface(typeface);

		option4Button = findViewById(R.id.option4);
		option4Button.setTypeface(typeface);

		imageView = findViewById(R.id.image);
		homeButton = findViewById(R.id.home);
		nextButton = findViewById(R.id.next);
		bindListeners();
	}

	/**
	 * Assigned by the host; every callback checks it for null first.
	 */
	public QuestionListener listener;
}
