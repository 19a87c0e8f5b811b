package dy.android.at.corpsejump;

/**
 * A countdown in Main's frame units (1 is 1/60 s): the owner lowers Count by each frame's time.
 */
public class Temporizador {
	public float	Count	=	0;
	int				_start	=	0;

	public Temporizador(int start) {
		_start	=	start;
		Count	=	start;
	}
	public boolean IsComplete() {
		return Count <= 0;
	}
	public void Reload() {
		Count	=	_start;
	}
}
