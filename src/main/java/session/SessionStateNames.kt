package session

/**
 * The value the chapters' error panel (`NavigationLambda` kind 4) hands its retry action
 * (`u_2` kind 1) as the first argument: a fuller form of that action
 * (`WorkProgressLambda` kind 1) reads it as the selected subject.
 */
typealias SessionState = exam.content.Subject
