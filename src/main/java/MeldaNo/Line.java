package MeldaNo;

//One subtitle cue: its number, its text and its start and end times as "MM:SS:mmm"
public class Line
{
	private int number;
	private String words;
	private String startTime;
	private String endTime;
	
	public Line(int number,String words,String startTime,String endTime)
	{
		this.number=number;
		this.words=words;
		this.startTime=startTime;
		this.endTime=endTime;
	}
	public int getNumber() {
		return number;
	}
	public String getWords() {
		return words;
	}
	public String getStartTime() {
		return startTime;
	}
	public String getEndTime() {
		return endTime;
	}
}
