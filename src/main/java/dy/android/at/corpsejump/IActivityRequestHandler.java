/*
 * Empty marker interface that GameMain implements; it declares no methods.
 */
package dy.android.at.corpsejump;

public interface IActivityRequestHandler {
	
}
