print(open("config.json").read().strip(), input())
exit("failed")
